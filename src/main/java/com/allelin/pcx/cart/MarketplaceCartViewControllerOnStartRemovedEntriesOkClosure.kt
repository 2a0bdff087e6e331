/*
 * OK-button listener whose body is empty, so clicking it runs no code here.
 */
package com.allelin.pcx.cart

import android.content.DialogInterface

internal object MarketplaceCartViewControllerOnStartRemovedEntriesOkClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
