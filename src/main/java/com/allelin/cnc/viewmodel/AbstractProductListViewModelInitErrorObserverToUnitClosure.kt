/*
 * Maps each network-failure emission to Unit for the error stream.
 */
package com.allelin.cnc.viewmodel

import io.reactivex.functions.Function

internal object AbstractProductListViewModelInitErrorObserverToUnitClosure : Function<Unit, Unit> {
    override fun apply(it: Unit) {}
}
