/*
 * Listener for the OK button with an empty body, so clicking it runs no code here.
 */
package com.allelin.pcx.cart

import android.content.DialogInterface

internal object MarketplaceCartViewControllerOnStartServiceabilityFailedOkClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
