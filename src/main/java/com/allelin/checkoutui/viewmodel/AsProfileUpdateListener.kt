/*
 * Casts a checkout item to IProfileUpdateListener. Any other type throws ClassCastException, so
 * IsProfileUpdateListener must filter first.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

object AsProfileUpdateListener : Function<CheckoutItemViewModel, IProfileUpdateListener> {
    override fun apply(it: CheckoutItemViewModel): IProfileUpdateListener {
        return it as IProfileUpdateListener
    }
}
