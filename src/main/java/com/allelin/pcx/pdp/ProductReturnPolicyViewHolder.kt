/*
 * Binds a product-details row for the return policy. The whole row acts as one tap target that
 * reports taps to its view model, and the companion inflates the row without attaching it to the
 * parent.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelin.cnc.R
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.ProductReturnPolicyViewModel

class ProductReturnPolicyViewHolder(itemView: View) :
    PDPItemViewHolder<ProductReturnPolicyViewModel>(itemView), IProductEventConsumerView {

    companion object {
        val layoutId = R.layout.view_holder_product_return_policy
        fun instance(parent: ViewGroup): ProductReturnPolicyViewHolder {
            return ProductReturnPolicyViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }

    /**
     * Setting a new click listener on each bind replaces the old one, so a recycled row always
     * reports taps to the view model it was last bound to.
     */
    override fun bind(viewModel: ProductReturnPolicyViewModel) {
        itemView.setOnClickListener {
            viewModel.viewClicked()
        }
    }
}
