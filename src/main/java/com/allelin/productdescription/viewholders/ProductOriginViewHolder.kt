/*
 * Shows the fixed origin label and passes taps on the info icon to the model's subject.
 */
package com.allelin.productdescription.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.productdescription.viewmodels.ProductOriginModel

class ProductOriginViewHolder(itemView: View) :
    ProductDescriptionItemViewHolder<ProductOriginModel>(itemView) {

    private val productOrigin = bind(R.id.product_origin) as TextView

    private val info = bind(R.id.info) as ImageView

    override fun bind(viewModel: ProductOriginModel) {
        productOrigin.text = itemView.context.getString(R.string.product_origin)
        // A view holds only one click listener, so each bind replaces the old one and taps reach
        // the subject of the model bound most recently.
        info.setOnClickListener { viewModel.originIconClickedSubject.onNext(Unit) }
    }
}
