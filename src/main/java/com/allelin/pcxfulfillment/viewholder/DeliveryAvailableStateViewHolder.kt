/*
 * Shows that delivery is available for a postal code. A continue button and the postal code row's
 * change button report to the listener.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressButton

import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.adapter.FulfillmentDeliveryUserEventsListener
import com.allelin.pcxfulfillment.view.FulfillmentRow
import com.allelin.pcxfulfillment.viewmodel.DeliveryAvailableStateViewModel

class DeliveryAvailableStateViewHolder(itemView: View) : FulfillmentMethodViewHolder<DeliveryAvailableStateViewModel>(itemView) {
    var listener: FulfillmentDeliveryUserEventsListener? = null

    override fun bind(viewModel: DeliveryAvailableStateViewModel) {
        itemView.findViewById<FulfillmentRow>(R.id.delivery_postal_code).setText(viewModel.postalCode)
        itemView.findViewById<FulfillmentRow>(R.id.delivery_postal_code).setActionButtonTitle(R.string.fulfillment_button_title_change)
        itemView.findViewById<PcExpressButton>(R.id.continue_delivery_button).setOnClickListener {
            listener?.onContinueDeliveryClicked()
        }
        // Reaches the row's inner action button directly; this has the same effect as calling
        // setOnClickListener on the row.
        itemView.findViewById<FulfillmentRow>(R.id.delivery_postal_code).findViewById<PcExpressButton>(R.id.action_button).setOnClickListener {
            listener?.onChangePostalCodeClicked()
        }
    }
}
