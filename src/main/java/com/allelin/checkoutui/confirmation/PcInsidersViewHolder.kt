/*
 * Binds a row so that each tap on its whole view calls the model's clicked() and emits a click
 * event.
 */
package com.allelin.checkoutui.confirmation

import android.view.View

class PcInsidersViewHolder(itemView: View) : OrderConfirmationViewHolder(itemView) {

    fun bind(model: PcInsidersModel) {
        itemView.setOnClickListener {
            model.clicked()
        }
    }
}
