package com.allelin.pcx.cart

import android.content.DialogInterface

/**
 * Listener with no action; the click simply closes the dialog.
 */
internal object MarketplaceCartViewControllerOnStartClosure29x1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
