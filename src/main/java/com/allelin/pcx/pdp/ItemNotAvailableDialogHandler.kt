/*
 * Reacts to an item-not-available signal by showing the controller's error state and then an alert
 * dialog. The dialog's go-back button is handled by an ErrorStateDismissListener built around the
 * same controller.
 */
package com.allelin.pcx.pdp

import android.view.View
import androidx.appcompat.app.AlertDialog
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import com.allelin.pcx.R

internal class ItemNotAvailableDialogHandler(
    private val controller: PcxProductDetailsViewController
) : Function1<Unit, Unit> {
    /**
     * The Unit argument carries no data, so each call simply shows a new dialog.
     */
    override fun invoke(unit: Unit) {
        controller.errorState.visibility = View.VISIBLE
        val dialog = AlertDialog.Builder(controller.context)
            .setTitle(controller.context.getString(R.string.pcx_pdp_item_not_available_dialog_titile))
            .setMessage(controller.context.getString(R.string.pcx_pdp_item_not_available_dialog_message))
            .setPositiveButton(R.string.alert_warning_button_go_back, ErrorStateDismissListener(controller))
            .create()

        dialog.showPcExpressDialog()
    }

}
