/*
 * Lets the user enter a postal code for delivery and submit it. A PostalCodeTextWatcher reports
 * state changes back to this holder, and updateInputState turns each state into an input state or
 * an error. On submit the current text goes to the listener.
 */
package com.allelin.pcxfulfillment.viewholder

import android.view.View

import ca.allelin.pizazz.component.util.OnPostalCodeStateListener
import ca.allelin.pizazz.component.util.PostalCodeState
import ca.allelin.pizazz.component.util.PostalCodeTextWatcher
import ca.allelin.pizazz.component.widget.InputState
import ca.allelin.pizazz.component.widget.PcExpressInput

import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.adapter.FulfillmentDeliveryServiceabilityListener
import com.allelin.pcxfulfillment.viewmodel.DeliveryInitialStateViewModel

class DeliveryInitialStateViewHolder(itemView: View) : FulfillmentMethodViewHolder<DeliveryInitialStateViewModel>(itemView), OnPostalCodeStateListener {
    var listener: FulfillmentDeliveryServiceabilityListener? = null

    override fun bind(viewModel: DeliveryInitialStateViewModel) {
        // The watcher calls onPostalCodeStateChange as the text changes, which keeps the submit
        // state current while typing.
        itemView.findViewById<PcExpressInput>(R.id.postal_code).addTextWatcher(PostalCodeTextWatcher(this))
        itemView.findViewById<PcExpressInput>(R.id.postal_code).let {
            // A null code leaves whatever text the input already holds.
            if (viewModel.postalCode != null) {
                it.text = viewModel.postalCode
            }
            it.isTextAllCaps = true
            // Reads the text again at submit time, so it sends what was typed, or an empty string
            // if the text is null.
            it.setSubmitClickedListener {
                listener?.let { listener ->
                    listener.onPostalCodeSubmission(itemView.findViewById<PcExpressInput>(R.id.postal_code).text.orEmpty())
                }
            }
        }
        // Sets the starting state from the view model's code; null counts as empty, which gives
        // Empty and a disabled submit.
        updateInputState(PostalCodeState.getState(viewModel.postalCode.orEmpty()))
    }

    override fun onPostalCodeStateChange(state: PostalCodeState) {
        updateInputState(state)
    }

    /**
     * Valid enables submit; Empty and PartiallyValid disable it without an error; Invalid sets an
     * error message instead of an input state.
     */
    private fun updateInputState(state: PostalCodeState) {
        when (state) {
            PostalCodeState.Valid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code).inputState = InputState.NoErrorSubmissionEnable
            }
            PostalCodeState.Invalid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code).error = itemView.context.getString(com.teldara.pcxcore.R.string.mkpl_invalid_postal_code)
            }
            PostalCodeState.Empty, PostalCodeState.PartiallyValid -> {
                itemView.findViewById<PcExpressInput>(R.id.postal_code).inputState = InputState.NoErrorSubmissionDisable
            }
        }
    }
}
