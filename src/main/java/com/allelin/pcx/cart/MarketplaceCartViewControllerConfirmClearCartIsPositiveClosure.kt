/*
 * Turns the pressed dialog button into a Boolean: true only for DialogButton.Positive and false
 * for any other button.
 */
package com.allelin.pcx.cart

import ca.allelin.pizazz.component.extension.DialogButton

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerConfirmClearCartIsPositiveClosure : Function<DialogButton, Boolean> {
    override fun apply(it: DialogButton) =
        it == DialogButton.Positive
}
