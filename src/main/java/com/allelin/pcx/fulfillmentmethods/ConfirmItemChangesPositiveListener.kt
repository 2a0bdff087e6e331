/*
 * Handles a tap on the item-change dialog's positive button by emitting true to the runnable's
 * confirmation subject.
 */
package com.allelin.pcx.fulfillmentmethods

import android.content.DialogInterface

class ConfirmItemChangesPositiveListener(private val outer: ConfirmItemChangesDialogRunnable) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        outer.confirmButtonClicked.onNext(true)
    }
}
