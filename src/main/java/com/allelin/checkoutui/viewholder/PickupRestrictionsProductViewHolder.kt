/*
 * Binds one product row of the pickup restrictions list: title, price, and an image loaded with
 * Glide. The isLast flag decides the row's look. Both branches set the divider and the background,
 * so a recycled row never keeps the other style.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PickupRestrictionsProductViewModel
import com.allelin.pcxcore.ext.bind

internal class PickupRestrictionsProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = bind(R.id.product_title)
    private val price: TextView = bind(R.id.product_price)
    private val image: ImageView = bind(R.id.image)
    private val cellDivider: View = bind(R.id.cellDivider)

    fun update(viewModel: PickupRestrictionsProductViewModel) {
        title.text = viewModel.title
        price.text = viewModel.price
        // into(image) replaces any earlier Glide request on this ImageView, so a recycled row does
        // not show a stale image.
        Glide.with(itemView.context).load(viewModel.image).into(image)

        // The last row hides its divider and takes the bottom-cell background. Every other row
        // takes the generic-cell background.
        if (viewModel.isLast) {
            cellDivider.visibility = View.GONE
            itemView.background = itemView.context.resources?.getDrawable(
                R.drawable.background_item_details_bottom_cell,
                null
            )
        } else {
            cellDivider.visibility = View.VISIBLE
            itemView.background = itemView.context.resources?.getDrawable(
                R.drawable.background_item_details_generic_cell,
                null
            )
        }
    }
}
