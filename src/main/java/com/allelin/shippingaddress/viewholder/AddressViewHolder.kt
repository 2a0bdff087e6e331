/*
 * Shows a selectable saved shipping address row. bind fills the name, three address lines and the
 * primary marker from ShippingAddressViewModel, and sets the radio button from isSelected. It
 * sends radio taps to select and edit taps to editClicked. Each bind sets new listeners that
 * replace the old ones, so a recycled holder reports only to the view model it was last bound to.
 * The background, with corners from isFirst and isLast, is rebuilt on each bind.
 */
package com.allelin.shippingaddress.viewholder

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.util.ShapeColorDrawable
import ca.allelin.pizazz.component.util.StateListResource

import com.allelin.pcxcore.ext.bind
import com.allelin.shippingaddress.R
import com.allelin.shippingaddress.viewmodel.ShippingAddressViewModel

class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val name: TextView = bind(R.id.name)
    val addressLine1: TextView = bind(R.id.addressLine1)
    val addressLine2: TextView = bind(R.id.addressLine2)
    val addressLine3: TextView = bind(R.id.addressLine3)
    val checkbox: RadioButton = bind(R.id.check)
    val edit: Button = bind(R.id.edit)
    val primary: View = bind(R.id.primary)

    fun bind(viewModel: ShippingAddressViewModel) {
        name.text = viewModel.userName
        addressLine1.text = viewModel.addressLine1
        addressLine2.text = viewModel.addressLine2
        addressLine3.text = viewModel.addressLine3
        // GONE rather than INVISIBLE, so a non-primary row leaves no empty space for the marker.
        primary.visibility = if (viewModel.primary) View.VISIBLE else View.GONE
        checkbox.isChecked = viewModel.isSelected

        // select is called only when the click leaves the radio checked; an unchecked state is
        // never reported.
        checkbox.setOnClickListener {
            if (checkbox.isChecked)
                viewModel.select()
        }
        edit.setOnClickListener { viewModel.editClicked() }

        val context = itemView.context
        val resources = context.resources
        // Converts 5 dp to pixels; at a density of 3.0 this gives 15F.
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
        // is default_white however it is pressed or focused.
        val backgroundColor = StateListResource.Builder().append(intArrayOf(), R.color.default_white).build()
        background.setColor(backgroundColor.toColorStateList(context))
        itemView.background = background
    }

    companion object {
        fun instance(parent: ViewGroup): AddressViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_shipping_address, parent, false)

            return AddressViewHolder(view)
        }
    }
}
