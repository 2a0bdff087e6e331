/*
 * When run, builds and shows an item-verification alert on the controller's context, with the
 * missing-items text as its message. Each button gets a listener built with this runnable, and the
 * runnable exposes the confirmButtonClicked subject alongside it. Every call to run creates and
 * shows a new dialog.
 */
package com.allelin.pcx.fulfillmentmethods

import androidx.appcompat.app.AlertDialog
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import com.allelin.pcx.R
import io.reactivex.subjects.PublishSubject

class ConfirmItemChangesDialogRunnable(
        private val controller: ChooseFulfillmentViewController,
        private val missingItems: String,
        val confirmButtonClicked: PublishSubject<Boolean>
) : Runnable {
    override fun run() {
        AlertDialog.Builder(controller.context)
                .apply {
                    setTitle(R.string.and_booking_entries_verification_failed_title)
                    setMessage(missingItems)
                    // The positive slot carries the cancel label and the negative listener, and
                    // the negative slot carries the proceed label and the positive listener.
                    setPositiveButton(R.string.and_booking_entries_verification_failed_cancel,
                            ConfirmItemChangesNegativeListener(this@ConfirmItemChangesDialogRunnable))
                    setNegativeButton(R.string.and_booking_entries_verification_failed_proceed,
                            ConfirmItemChangesPositiveListener(this@ConfirmItemChangesDialogRunnable))
                }
                .create()
                .showPcExpressDialog()
                .map(ConfirmItemChangesPositiveCheck)
    }
}
