/*
 * Binds pickup and delivery location rows, and the overload is chosen by row type. Pickup rows
 * show the location and always forward clicks to the model. Delivery rows build their label from a
 * string resource with placeholder keys. They switch the call to action between change and add
 * depending on whether an address exists. Clicking is allowed only when the row is editable.
 */
package com.allelin.marketplacecartui.view

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind
import com.allelin.pcxcore.replaceAll

import kotlin.Pair

class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val name = bind<PcExpressTextView>(R.id.location_name)
    private val icon = bind<ImageView>(R.id.icon)
    private val changeCTA = bind<PcExpressTextView>(R.id.change_text)
    fun update(dataModel: CartRowType.PickupLocation) {
        name.text = dataModel.location
        icon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_pin))
        itemView.setOnClickListener {
            dataModel.clicked()
        }
    }

    fun update(dataModel: CartRowType.DeliveryLocation) {
        with(itemView.context) {
            // Each placeholder key from resources is paired with its value, with a null location
            // or name becoming empty, and the pairs are handed to replaceAll; if the accessor
            // returns null, the label is null.
            name.text = dataModel.locationStringResourceAccessor.get(this)?.replaceAll(Pair(getString(R.string.key_postalCode), dataModel.location ?: ""), Pair(getString(R.string.key_name), dataModel.name ?: ""))
            icon.setImageDrawable(getDrawable(R.drawable.ic_pin))
            if(dataModel.hasAddress) {
                changeCTA.text = getString(R.string.cart_change_location)
                // A set address gets dark text, while the add-location prompt gets grey text.
                name.widgetTextColor = WidgetTextColor.DARK
            } else {
                changeCTA.text = getString(R.string.cart_add_location)
                name.widgetTextColor = WidgetTextColor.DARK_GREY
            }
            if(dataModel.isEditable) {
                changeCTA.visibility = View.VISIBLE
                itemView.setOnClickListener {
                    dataModel.clicked()
                }
                itemView.isClickable = true
            } else {
                changeCTA.visibility = View.GONE
                // An empty listener replaces the one from an earlier bind so a recycled row cannot
                // fire a stale click; clickable is cleared afterwards because setting a listener
                // makes the view clickable.
                itemView.setOnClickListener {}
                itemView.isClickable = false
            }
        }
    }
}
