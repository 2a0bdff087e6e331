/*
 * Fills a product-details list row with delivery information. The seller line comes from a string
 * resource template with the seller-name key replaced by the view model's vendor. The rate lines
 * are stacked beneath it.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.cnc.R
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.ProductDeliveryDetailsViewModel

class ProductDeliveryDetailsViewHolder(itemView: View) : PDPItemViewHolder<ProductDeliveryDetailsViewModel>(itemView),
    IProductEventConsumerView {

    companion object {
        val layoutId = R.layout.view_holder_product_delivery_details
        /**
         * Inflates the row into the parent without attaching it, which lets the RecyclerView do
         * the attaching.
         */
        fun instance(parent: ViewGroup): ProductDeliveryDetailsViewHolder {
            return ProductDeliveryDetailsViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }

    private val seller: PcExpressTextView = bind(R.id.seller)
    private val rates: PcExpressTextView = bind(R.id.rates)

    override fun bind(viewModel: ProductDeliveryDetailsViewModel) {
        seller.text =
            itemView.context.getString(com.allelin.pcx.R.string.pdp_shipping_details_seller_info)
                .replaceAll(
                    itemView.context.getString(com.allelin.pcx.R.string.key_seller_name) to viewModel.vendor
                )

        // reduce joins the rates with newlines, so ["A", "B", "C"] becomes "A\nB\nC". Kotlin's
        // reduce throws on an empty collection, so a bind needs at least one rate.
        viewModel.rates.reduce { accumulator, value -> "$accumulator\n$value" }.also {
            rates.text = it
            rates.visibility = View.VISIBLE
        }
    }
}
