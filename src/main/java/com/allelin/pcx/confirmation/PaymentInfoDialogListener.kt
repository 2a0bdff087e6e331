/*
 * Provides a dialog click listener that takes no action on any button.
 */
package com.allelin.pcx.confirmation

import android.content.DialogInterface

internal object PaymentInfoDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Empty
    }
}
