/*
 * When run, shows a locker-capacity-exceeded alert on the controller's context and reports the
 * user's choice through the given subject. The change-location button emits false and the continue
 * button emits true. The subject is never completed here, so each dialog shown can add one more
 * value for subscribers.
 */
package com.allelin.pcx.fulfillmentmethods

import androidx.appcompat.app.AlertDialog
import ca.allelin.pizazz.component.extension.DialogButton
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import com.allelin.pcx.R
import io.reactivex.subjects.PublishSubject

internal class ConfirmLockerExceededDialogRunnable(
        private val controller: ChooseFulfillmentViewController,
        private val confirmLockerExceeded: PublishSubject<Boolean>
) : Runnable {
    override fun run() {
        AlertDialog.Builder(controller.context)
                .apply {
                    setTitle(R.string.locker_capacity_exceeded_title)
                    setMessage(R.string.cart_validation_banner_locker_capacity_exceeded)
                    setPositiveButton(
                            R.string.and_cart_validation_banner_locker_capacity_change_location,
                            { _, _ -> confirmLockerExceeded.onNext(false) })
                    // Continue sits in the negative slot, so the true value comes from the
                    // negative button rather than the positive one.
                    setNegativeButton(
                            R.string.alert_continue,
                            { _, _ -> confirmLockerExceeded.onNext(true) }
                    )
                }
                .create()
                .showPcExpressDialog()
                .map { dialogButton -> dialogButton == DialogButton.Positive }
    }
}
