/*
 * Binds the cancel row of the open order confirmation list: its button is looked up once, and each
 * bind sends its clicks to the bound view model's cancelOrder.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressButton

import com.allelin.checkoutui.R
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationCancelOrderViewModel
import com.allelin.checkoutui.viewholder.bind

class OpenConfirmationCancelOrderViewHolder(itemView: View) :
    OpenConfirmationViewHolder<OpenOrderConfirmationCancelOrderViewModel>(
        itemView
    ) {
    val cancelButton = bind<PcExpressButton>(R.id.active_order_confirmation_cancel)

    override fun bind(viewModel: OpenOrderConfirmationCancelOrderViewModel) {
        // Each bind replaces the listener, so a recycled holder cancels only through its current
        // view model.
        cancelButton.setOnClickListener { viewModel.cancelOrder() }
    }
}
