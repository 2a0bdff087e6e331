/*
 * Shows delivery once a postal code has been applied: a postal code row and a time row. Taps on
 * either row's button are forwarded to the listener. The time row shows a placeholder until the
 * view model says a time should be shown, then shows the start time, end time and date in a format
 * from string resources.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import com.allelin.pcxcore.replaceAll
import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.adapter.FulfillmentDeliveryAppliedUserEventsListener
import com.allelin.pcxfulfillment.view.FulfillmentRow
import com.allelin.pcxfulfillment.viewmodel.DeliveryAppliedStateViewModel

class DeliveryAppliedStateViewHolder(itemView: View) : FulfillmentMethodViewHolder<DeliveryAppliedStateViewModel>(itemView) {
    /**
     * Set by the owner before clicks arrive; while null, taps do nothing.
     */
    var listener: FulfillmentDeliveryAppliedUserEventsListener? = null

    override fun bind(viewModel: DeliveryAppliedStateViewModel) {
        itemView.findViewById<FulfillmentRow>(R.id.delivery_postal_code).setText(viewModel.postalCode)
        // setUpTime sets this same handler again on the time row.
        itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setOnClickListener {
            listener?.onTimeSlotClicked()
        }
        itemView.findViewById<FulfillmentRow>(R.id.delivery_postal_code).setOnClickListener {
            listener?.onPostalCodeClicked()
        }
        setUpTime(viewModel)
    }

    /**
     * Chooses the button title and the text together, so the button reads "choose" with the
     * empty-state label, or "change" with the formatted time.
     */
    private fun setUpTime(viewModel: DeliveryAppliedStateViewModel) {
        itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setIcon(R.drawable.ic_clock)
        if (!viewModel.shouldShowPickupTime) {
            itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setActionButtonTitle(R.string.fulfillment_button_title_choose)
            itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setPlaceHolderText(R.string.fulfillment_delivery_time_empty_label_text)
        } else {
            itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setActionButtonTitle(R.string.fulfillment_button_title_change)
            // Fills the shared date format by replacing each key string from resources with its
            // view model value, e.g. the key_startTime text becomes pickupStartTime.
            itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setText(
                itemView.context.getString(com.teldara.pcxcore.R.string.pickup_time_date_format).replaceAll(
                    itemView.context.getString(R.string.key_startTime) to viewModel.pickupStartTime,
                    itemView.context.getString(R.string.key_endTime) to viewModel.pickupEndTime,
                    itemView.context.getString(R.string.key_pickupDate) to viewModel.pickupDate
                ))
        }
        itemView.findViewById<FulfillmentRow>(R.id.delivery_time).setOnClickListener {
            listener?.onTimeSlotClicked()
        }
    }
}
