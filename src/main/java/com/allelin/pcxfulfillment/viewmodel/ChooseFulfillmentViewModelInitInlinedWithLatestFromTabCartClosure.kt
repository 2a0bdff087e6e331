/*
 * Discards the Unit trigger value and returns the paired online cart unchanged.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.BiFunction

class ChooseFulfillmentViewModelInitInlinedWithLatestFromTabCartClosure : BiFunction<Unit, IOnlineCart, IOnlineCart> {
    override fun apply(t1: Unit, t2: IOnlineCart): IOnlineCart = t2!!
}
