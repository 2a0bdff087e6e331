package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

/**
 * Identity over Unit; passes each event through without change.
 */
internal object CartViewModelInitItemRemovedClosure : Function<Unit, Unit> {
    override fun apply(it: Unit) {}
}
