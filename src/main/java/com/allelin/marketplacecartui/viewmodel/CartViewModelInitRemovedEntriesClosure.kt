package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.RemovedEntriesException

import io.reactivex.functions.Function

/**
 * Exposes the removed entries as a String-to-String map, unchanged.
 */
internal object CartViewModelInitRemovedEntriesClosure : Function<RemovedEntriesException, Map<String, String>> {
    override fun apply(it: RemovedEntriesException): Map<String, String> = it.removedEntries
}
