package com.allelin.productdescription.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.productdescription.viewmodels.ItemModel

class ItemViewHolder(itemView: View) : ProductDescriptionItemViewHolder<ItemModel>(itemView) {

    private val productDetailIcon = bind(R.id.product_detail_icon) as ImageView
    private val productDetailHeader = bind(R.id.product_detail_header) as TextView
    private val productDetailDescription = bind(R.id.product_detail_textview) as TextView

    override fun bind(viewModel: ItemModel) {
        with(viewModel) {
            // Zero or negative means no icon; visibility is never reset to hidden here, so a
            // reused view keeps its previous icon.
            if (icon > 0) {
                productDetailIcon.setImageResource(icon)
                productDetailIcon.visibility = View.VISIBLE
            }
            productDetailHeader.text = title
            // A null or blank description leaves whatever text the layout or a previous bind
            // already set.
            if (description.isNullOrBlank().not()) {
                productDetailDescription.text = description
            }
        }
    }
}
