/*
 * A product-detail row that works as one tap target: instance inflates the specifications layout
 * into a new holder, and bind only routes clicks on the whole item view to the view model's
 * viewClicked, setting no text.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelin.cnc.R
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.ProductSpecificationViewModel

class ProductSpecificationViewHolder(itemView: View) : PDPItemViewHolder<ProductSpecificationViewModel>(itemView), IProductEventConsumerView {

    companion object {

        /**
         * instance reads layoutId on each call, so reassigning it changes the layout of every
         * holder created afterward.
         */
        var layoutId: Int = R.layout.view_holder_product_specifications

        fun instance(parent: ViewGroup): ProductSpecificationViewHolder {
            return ProductSpecificationViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(layoutId, parent, false))
        }
    }

    override fun bind(viewModel: ProductSpecificationViewModel) {
        itemView.setOnClickListener {
            viewModel.viewClicked()
        }
    }
}
