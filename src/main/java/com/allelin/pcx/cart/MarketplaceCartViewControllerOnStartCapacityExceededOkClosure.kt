/*
 * OK-button listener with an empty body, so pressing OK runs no code here.
 */
package com.allelin.pcx.cart

import android.content.DialogInterface

internal object MarketplaceCartViewControllerOnStartCapacityExceededOkClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
