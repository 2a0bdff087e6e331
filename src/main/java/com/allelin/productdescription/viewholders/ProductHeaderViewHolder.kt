/*
 * Holder for header rows; its bind ignores the model, so the row shows only its inflated layout.
 */
package com.allelin.productdescription.viewholders

import android.view.View
import com.allelin.productdescription.viewmodels.HeaderModel

class ProductHeaderViewHolder(itemView: View) :
    ProductDescriptionItemViewHolder<HeaderModel>(itemView) {

    override fun bind(viewModel: HeaderModel) {
    }
}
