/*
 * Dismisses the product details screen, animated, when any button of a dialog is pressed, through
 * the controller's navigation view controller.
 */
package com.allelin.pcx.pdp

import android.content.DialogInterface

import teldara.viewcontroller.navigation.navigationViewController

internal class ErrorStateDismissListener(private val controller: PcxProductDetailsViewController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        controller.navigationViewController?.dismissViewController(true, null)
    }
}
