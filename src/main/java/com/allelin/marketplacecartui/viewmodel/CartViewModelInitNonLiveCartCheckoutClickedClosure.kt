/*
 * Lets a checkout click through only when its paired flag is false.
 */
package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitNonLiveCartCheckoutClickedClosure : Predicate<Pair<Unit, Boolean>> {
    override fun test(it: Pair<Unit, Boolean>) = !it.second
}
