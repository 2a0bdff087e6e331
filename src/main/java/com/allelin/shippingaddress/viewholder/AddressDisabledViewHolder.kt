/*
 * Shows a saved shipping address as a row that can't be picked. bind copies the name and three
 * address lines from ShippingAddressViewModel, forces the radio button off and attaches no
 * listeners. The row background is rebuilt on every bind from the view model's isFirst and isLast
 * flags, so a recycled holder that moves to a new position gets matching corners.
 */
package com.allelin.shippingaddress.viewholder

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.util.ShapeColorDrawable
import ca.allelin.pizazz.component.util.StateListResource

import com.allelin.pcxcore.ext.bind
import com.allelin.shippingaddress.R
import com.allelin.shippingaddress.viewmodel.ShippingAddressViewModel

class AddressDisabledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val name: TextView = bind(R.id.name)
    val addressLine1: TextView = bind(R.id.addressLine1)
    val addressLine2: TextView = bind(R.id.addressLine2)
    val addressLine3: TextView = bind(R.id.addressLine3)
    val checkbox: RadioButton = bind(R.id.check)

    fun bind(viewModel: ShippingAddressViewModel) {
        name.text = viewModel.userName
        addressLine1.text = viewModel.addressLine1
        addressLine2.text = viewModel.addressLine2
        addressLine3.text = viewModel.addressLine3
        // Always cleared, whatever the view model says, since a recycled view can still carry a
        // checked state.
        checkbox.isChecked = false

        val context = itemView.context
        val resources = context.resources
        // Converts 5 dp to pixels for this screen; at a density of 2.0 this gives 10F.
        val radiusInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, resources.displayMetrics)
        // A row that is both first and last gets radiusInPx for all eight values. A middle row
        // gets zeros everywhere, so its corners are square.
        val background = ShapeColorDrawable()
        background.setShape(GradientDrawable.RECTANGLE)
        // Top corners are rounded for the first item, bottom corners for the last one
        background.setCornerRadii(floatArrayOf(
                if (viewModel.isFirst) radiusInPx else 0F, if (viewModel.isFirst) radiusInPx else 0F,
                if (viewModel.isFirst) radiusInPx else 0F, if (viewModel.isFirst) radiusInPx else 0F,
                if (viewModel.isLast) radiusInPx else 0F, if (viewModel.isLast) radiusInPx else 0F,
                if (viewModel.isLast) radiusInPx else 0F, if (viewModel.isLast) radiusInPx else 0F))

        // There is a single entry with an empty state set, which matches every state, so the row
        // stays default_white in all states.
        val backgroundColor = StateListResource.Builder().append(intArrayOf(), R.color.default_white).build()
        background.setColor(backgroundColor.toColorStateList(context))
        itemView.background = background
    }

    companion object {
        fun instance(parent: ViewGroup): AddressDisabledViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_shipping_address_disabled, parent, false)

            return AddressDisabledViewHolder(view)
        }
    }
}
