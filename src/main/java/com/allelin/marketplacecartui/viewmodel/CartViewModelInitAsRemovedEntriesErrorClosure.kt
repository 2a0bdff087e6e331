package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.OnlineCartException
import com.allelin.onlinecart.RemovedEntriesException

import io.reactivex.functions.Function

/**
 * Unchecked cast: a non-RemovedEntriesException input throws ClassCastException here.
 */
internal object CartViewModelInitAsRemovedEntriesErrorClosure : Function<OnlineCartException, RemovedEntriesException> {
    override fun apply(it: OnlineCartException) = it as RemovedEntriesException
}
