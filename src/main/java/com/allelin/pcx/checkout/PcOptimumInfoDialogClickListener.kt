/*
 * Dialog button handler that ignores both the dialog and the pressed button.
 */
package com.allelin.pcx.checkout

import android.content.DialogInterface

internal object PcOptimumInfoDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
