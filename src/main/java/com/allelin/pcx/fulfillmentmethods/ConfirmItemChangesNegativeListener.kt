/*
 * Handles a tap on the item-change dialog's negative button by emitting false to the runnable's
 * confirmation subject.
 */
package com.allelin.pcx.fulfillmentmethods

import android.content.DialogInterface

class ConfirmItemChangesNegativeListener(private val outer: ConfirmItemChangesDialogRunnable) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        outer.confirmButtonClicked.onNext(false)
    }
}
