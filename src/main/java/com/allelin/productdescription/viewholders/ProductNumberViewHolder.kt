/*
 * Shows the product number, prefixed by a label taken from a string resource, in one TextView.
 */
package com.allelin.productdescription.viewholders

import android.view.View
import android.widget.TextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.productdescription.viewmodels.ProductNumberModel

class ProductNumberViewHolder(itemView: View) :
    ProductDescriptionItemViewHolder<ProductNumberModel>(itemView) {

    private val productNumber = bind(R.id.product_number_textview) as TextView

    override fun bind(viewModel: ProductNumberModel) {
        viewModel.productNumber?.takeIf { it.isNotEmpty() }?.let {
            // The label and the number are joined with no separator, so a label "No. " and the
            // number "123" give "No. 123".
            productNumber.text = itemView.context.getString(viewModel.productNumberName) + it
        }
    }
}
