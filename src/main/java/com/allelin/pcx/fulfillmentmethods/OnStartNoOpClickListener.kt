/*
 * Singleton dialog click listener whose onClick ignores every click it receives.
 */
package com.allelin.pcx.fulfillmentmethods

import android.content.DialogInterface

internal object OnStartNoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* no-op */
    }
}
