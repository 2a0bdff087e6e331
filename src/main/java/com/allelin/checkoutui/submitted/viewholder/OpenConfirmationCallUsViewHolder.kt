/*
 * Binds the call-us row of the open order confirmation list: its button is looked up once, and
 * each bind sends its clicks to the bound view model's callStore.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressButton

import com.allelin.checkoutui.R
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationCallUsViewModel
import com.allelin.checkoutui.viewholder.bind

class OpenConfirmationCallUsViewHolder(itemView: View) :
    OpenConfirmationViewHolder<OpenOrderConfirmationCallUsViewModel>(
        itemView
    ) {

    private val callStoreButton = bind<PcExpressButton>(R.id.active_order_confirmation_call_us)

    override fun bind(viewModel: OpenOrderConfirmationCallUsViewModel) {
        // Each bind replaces the listener, so a recycled holder calls only its current view model.
        callStoreButton.setOnClickListener { viewModel.callStore() }
    }
}
