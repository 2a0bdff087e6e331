/*
 * ViewHolders for the item-details list. One shows an item count and a seller line. The other two
 * bind a product row (image through Glide, name, price, quantity text), and the delivery holder
 * also shows the variant and the delivery estimate. Each holder finds its child views once at
 * construction through the bind extension, and update fills them from a RowType model. The row
 * holders receive isLastElement when constructed, so last-row styling is fixed for each holder
 * instead of being decided on each bind.
 */
package com.allelin.checkoutui.itemdetailsui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.allelin.checkoutui.R
import com.allelin.checkoutui.itemdetailsui.viewmodel.DeliveryItemViewModel
import com.allelin.checkoutui.itemdetailsui.viewmodel.RowType

class CheckoutItemDetailsViewHolders {

    class ItemsQuantityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is built, not on each update.
         */
        private val quantity = bind<TextView>(R.id.quantity_text_view)
        private val quantityDescription = bind<TextView>(R.id.seller_description)
        fun update(dataModel: RowType.ItemsQuantity?) {
            // A null model gives the text "null items"; a null store gives an empty seller line.
            quantity.text = "${dataModel?.quantity} items"
            quantityDescription.text = dataModel?.store?.let { "Sold & shipped by $it" } ?: ""
        }
    }

    class DeliveryEntryItemViewHolder(itemView: View, private val isLastElement: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        private val image = bind<ImageView>(R.id.image)
        private val title = bind<TextView>(R.id.title)
        private val variant = bind<TextView>(R.id.variant)
        private val quantityDescription = bind<TextView>(R.id.quantity_description)
        private val estimatedDelivery = bind<TextView>(R.id.estimated_delivery)
        private val price = bind<TextView>(R.id.price)
        private val cellDivider = bind<View>(R.id.cellDivider)

        fun update(dataModel: RowType.EntryItem<*>) {
            // Glide loads item.image into the ImageView asynchronously, so the image can appear
            // after the text fields are set.
            Glide.with(itemView.context).load(dataModel.item.image).into(image)
            title.text = dataModel.item.name
            quantityDescription.text = dataModel.item.quantityDescription
            price.text = dataModel.item.price

            // Precondition: the item must be a DeliveryItemViewModel, otherwise this cast throws
            // ClassCastException.
            with(dataModel.item as DeliveryItemViewModel) {
                variant.text = variationDescription
                estimatedDelivery.text = deliveryInformation
            }
            // Both branches set the divider and background explicitly, so the row's look depends
            // only on isLastElement: the last row drops its divider and uses the bottom-cell
            // drawable.
            if(isLastElement){
                cellDivider.visibility = View.GONE
                itemView.background = itemView.context.resources?.getDrawable(R.drawable.background_item_details_bottom_cell, null)
            }else{
                cellDivider.visibility = View.VISIBLE
                itemView.background = itemView.context.resources?.getDrawable(R.drawable.background_item_details_generic_cell, null)
            }
        }
    }

    class PickUpEntryItemViewHolder(itemView: View, private val isLastElement: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        private val image = bind<ImageView>(R.id.image)
        private val title = bind<TextView>(R.id.title)
        private val price = bind<TextView>(R.id.price)
        private val quantityDescription = bind<TextView>(R.id.quantity_description)
        private val cellDivider = bind<View>(R.id.cellDivider)


        fun update(dataModel: RowType.EntryItem<*>) {
            Glide.with(itemView.context).load(dataModel.item.image).into(image)
            title.text = dataModel.item.name
            price.text = dataModel.item.price
            quantityDescription.text = dataModel.item.quantityDescription
            // Same last-row styling as the delivery holder; pickup rows show no variant or
            // delivery estimate.
            if(isLastElement){
                cellDivider.visibility = View.GONE
                itemView.background = itemView.context.resources?.getDrawable(R.drawable.background_item_details_bottom_cell, null)
            }else{
                cellDivider.visibility = View.VISIBLE
                itemView.background = itemView.context.resources?.getDrawable(R.drawable.background_item_details_generic_cell, null)
            }
        }
    }
}
