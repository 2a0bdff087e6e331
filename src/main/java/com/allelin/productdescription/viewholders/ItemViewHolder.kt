/*
 * Fills a row with an icon, a header and a description from an ItemModel. The three views are
 * looked up once, when the holder is constructed, and are reused on every bind. Each bind sets or
 * clears all three views, so a recycled row shows nothing from the model it was bound to before.
 */
package com.allelin.productdescription.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.productdescription.viewmodels.ItemModel

class ItemViewHolder(itemView: View) : ProductDescriptionItemViewHolder<ItemModel>(itemView) {

    /**
     * The casts assume the inflated layout has an ImageView and two TextViews under these ids.
     */
    private val productDetailIcon = bind(R.id.product_detail_icon) as ImageView
    private val productDetailHeader = bind(R.id.product_detail_header) as TextView
    private val productDetailDescription = bind(R.id.product_detail_textview) as TextView

    override fun bind(viewModel: ItemModel) {
        with(viewModel) {
            // Zero or negative means no icon; the icon is cleared and hidden in that case.
            if (icon > 0) {
                productDetailIcon.setImageResource(icon)
                productDetailIcon.visibility = View.VISIBLE
            } else {
                productDetailIcon.setImageDrawable(null)
                productDetailIcon.visibility = View.GONE
            }
            productDetailHeader.text = title
            // A null or blank description clears the description text.
            if (description.isNullOrBlank().not()) {
                productDetailDescription.text = description
            } else {
                productDetailDescription.text = null
            }
        }
    }
}
