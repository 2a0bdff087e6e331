/*
 * Singleton dialog click listener whose onClick ignores the dialog and button index.
 */
package com.allelin.pcx.fulfillmentmethods

import android.content.DialogInterface

internal object BookingChangeErrorNoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* no-op */
    }
}
