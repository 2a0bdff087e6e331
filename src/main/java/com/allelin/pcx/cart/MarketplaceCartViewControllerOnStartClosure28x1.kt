package com.allelin.pcx.cart

import android.content.DialogInterface

/**
 * Listener with no action; clicking only dismisses the dialog.
 */
internal object MarketplaceCartViewControllerOnStartClosure28x1 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
