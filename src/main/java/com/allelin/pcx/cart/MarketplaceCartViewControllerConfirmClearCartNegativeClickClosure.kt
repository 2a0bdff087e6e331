/*
 * Negative-button listener whose onClick body is empty, so pressing it runs no code here.
 */
package com.allelin.pcx.cart

import android.content.DialogInterface

internal object MarketplaceCartViewControllerConfirmClearCartNegativeClickClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
