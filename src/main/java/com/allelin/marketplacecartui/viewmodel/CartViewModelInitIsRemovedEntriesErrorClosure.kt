package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.OnlineCartException
import com.allelin.onlinecart.RemovedEntriesException

import io.reactivex.functions.Predicate

/**
 * Must precede CartViewModelInitAsRemovedEntriesErrorClosure, whose cast throws on any other exception type.
 */
internal object CartViewModelInitIsRemovedEntriesErrorClosure : Predicate<OnlineCartException> {
    override fun test(it: OnlineCartException) = it is RemovedEntriesException
}
