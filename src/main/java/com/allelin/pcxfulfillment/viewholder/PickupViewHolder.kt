/*
 * Binds the pickup card, which holds a location row, a time-slot row and a preferred-store button,
 * all filled from PickupViewModel. The three views are looked up once when the holder is built,
 * then reused on every bind, which runs setUpLocation and setUpTime and then toggles the button.
 * Each row shows a placeholder with a "choose" action when its data is missing, and the value with
 * a "change" action when it is present. All clicks go to the nullable listener.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressButton

import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.ext.bind
import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.adapter.FulfillmentPickupUserEventsListener
import com.allelin.pcxfulfillment.view.FulfillmentRow
import com.allelin.pcxfulfillment.viewmodel.PickupViewModel

internal class PickupViewHolder(itemView: View) :
    FulfillmentMethodViewHolder<PickupViewModel>(itemView) {
    /**
     * These views are resolved once per holder through the bind extension and kept across rebinds.
     */
    private val pickupLocation: FulfillmentRow = bind(R.id.pickup_location)
    private val pickupTime: FulfillmentRow = bind(R.id.pickup_time)
    private val continuePickupButton: PcExpressButton = bind(R.id.continue_pickup_button)
    var listener: FulfillmentPickupUserEventsListener? = null

    override fun bind(viewModel: PickupViewModel) {
        setUpLocation(viewModel)
        setUpTime(viewModel)
        // The preferred-store button is GONE unless shouldShowPreferredStore is true.
        continuePickupButton.visibility = if (viewModel.shouldShowPreferredStore) View.VISIBLE else View.GONE
        continuePickupButton.setOnClickListener { listener?.onChoosePreferredStoreClicked() }
    }

    private fun setUpLocation(viewModel: PickupViewModel) {
        pickupLocation.setIcon(R.drawable.ic_pin)
        when {
            // A null or empty location shows the placeholder. In the else branch the location is
            // known to be non-empty, so the let there only unwraps the nullable type.
            viewModel.location.isNullOrEmpty() -> {
                pickupLocation.setActionButtonTitle(R.string.fulfillment_button_title_choose)
                pickupLocation.setPlaceHolderText(R.string.fulfillment_pickup_location_empty_label_text)
            }
            else -> {
                viewModel.location?.let {
                    pickupLocation.setText(it)
                    pickupLocation.setActionButtonTitle(R.string.fulfillment_button_title_change)
                }
            }
        }
        pickupLocation.setOnClickListener { listener?.onLocationClicked() }
    }

    private fun setUpTime(viewModel: PickupViewModel) {
        pickupTime.setIcon(R.drawable.ic_clock)
        itemView.findViewById<FulfillmentRow>(R.id.pickup_time).visibility =
            if (viewModel.shouldShowTimeslot) View.VISIBLE else View.GONE
        // A time is shown only when there is both a booking and hasTimeslot is true; if either is
        // missing the row falls back to the placeholder. The visibility flag set above is
        // separate, so a hidden row is still filled.
        if (viewModel.booking == null || !viewModel.hasTimeslot) {
            pickupTime.setActionButtonTitle(R.string.fulfillment_button_title_choose)
            pickupTime.setPlaceHolderText(R.string.fulfillment_pickup_time_empty_label_text)
        } else {
            pickupTime.setActionButtonTitle(R.string.fulfillment_button_title_change)
            viewModel.booking?.let {
                with(itemView.context) {
                    // The date format string comes from the core module, and each placeholder key
                    // read from resources is paired with its view-model value (start time, end
                    // time, date) for replaceAll. The booking object itself is not read here.
                    pickupTime.setText(
                        getString(com.teldara.pcxcore.R.string.pickup_time_date_format)
                            .replaceAll(
                                this.getString(R.string.key_startTime) to viewModel.pickupStartTime,
                                this.getString(R.string.key_endTime) to viewModel.pickupEndTime,
                                this.getString(R.string.key_pickupDate) to viewModel.pickupDate
                            ))
                }
            }
        }
        pickupTime.setOnClickListener { listener?.onTimeSlotClicked() }
    }
}
