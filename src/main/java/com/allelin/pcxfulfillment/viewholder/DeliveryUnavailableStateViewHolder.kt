/*
 * Binds the card shown when delivery is unavailable. The card has a postal-code input whose submit
 * action is enabled only once the typed code counts as valid, plus a message and a continue button
 * that depend on the view model's instacartEnabled flag. bind attaches a PostalCodeTextWatcher
 * that reports back to this holder through onPostalCodeStateChange, and that callback switches the
 * input's state or shows an error. User actions go out through the nullable listener, so taps do
 * nothing until a listener is assigned.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import ca.allelin.pizazz.component.util.OnPostalCodeStateListener
import ca.allelin.pizazz.component.util.PostalCodeState
import ca.allelin.pizazz.component.util.PostalCodeTextWatcher
import ca.allelin.pizazz.component.widget.InputState
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressInput
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.adapter.FulfillmentDeliveryUnavailableUserEventsListener
import com.allelin.pcxfulfillment.viewmodel.DeliveryUnavailableStateViewModel

internal class DeliveryUnavailableStateViewHolder(itemView: View) :
    FulfillmentMethodViewHolder<DeliveryUnavailableStateViewModel>(itemView),
    OnPostalCodeStateListener {
    var listener: FulfillmentDeliveryUnavailableUserEventsListener? = null

    override fun bind(viewModel: DeliveryUnavailableStateViewModel) {
        itemView.findViewById<PcExpressInput>(R.id.postal_code).addTextWatcher(PostalCodeTextWatcher(this))
        itemView.findViewById<PcExpressInput>(R.id.postal_code).isTextAllCaps = true
        // On submit the holder sends the input's current text, or an empty string when that text
        // is null.
        itemView.findViewById<PcExpressInput>(R.id.postal_code).setSubmitClickedListener(View.OnClickListener {
            listener?.onPostalCodeSubmission(itemView.findViewById<PcExpressInput>(R.id.postal_code).text ?: "")
        })
        // The input is reset to disabled submission and empty text, so a rebound holder does not
        // keep a previous entry or an enabled submit action.
        itemView.findViewById<PcExpressInput>(R.id.postal_code).inputState = InputState.NoErrorSubmissionDisable
        itemView.findViewById<PcExpressInput>(R.id.postal_code).text = ""
        // With Instacart enabled the card shows the not-deliverable message and the continue
        // button. Otherwise it shows the disabled message and the button is GONE, so it takes no
        // space.
        val instacartMessageResId =
            if (viewModel.instacartEnabled) {
                R.string.fulfillment_not_deliverable_postal_code_message
            } else {
                R.string.fulfillment_non_serviceable_instacart_disabled_message
            }
        itemView.findViewById<PcExpressTextView>(R.id.tv_instacart_message).text =
            itemView.context.getString(instacartMessageResId)
        itemView.findViewById<PcExpressButton>(R.id.continue_delivery_button).visibility =
            if (viewModel.instacartEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        itemView.findViewById<PcExpressButton>(R.id.continue_delivery_button).setOnClickListener {
            listener?.onContinueDeliveryClicked()
        }
    }

    /**
     * The watcher calls this as the text changes. Empty and partially valid codes keep submit
     * disabled without an error. Invalid only sets the error text, taken from the core module's
     * strings, and leaves inputState as it was. Valid enables submit.
     */
    override fun onPostalCodeStateChange(state: PostalCodeState) {
        when (state) {
            PostalCodeState.Empty,
            PostalCodeState.PartiallyValid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code)
                    .inputState = InputState.NoErrorSubmissionDisable
            }
            PostalCodeState.Invalid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code).error =
                    itemView.context.getString(com.teldara.pcxcore.R.string.mkpl_invalid_postal_code)
            }
            PostalCodeState.Valid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code)
                    .inputState = InputState.NoErrorSubmissionEnable
            }
        }
    }
}
