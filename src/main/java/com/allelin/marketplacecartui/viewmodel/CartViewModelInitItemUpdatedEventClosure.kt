/*
 * Filters item update pairs, passing every update except Remove, so only updates that keep the
 * item reach the next step.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.analytics.ProductUpdate

import io.reactivex.functions.Predicate

/**
 * Skip updates that remove the item
 */
internal object CartViewModelInitItemUpdatedEventClosure : Predicate<Pair<String, ProductUpdate>> {
    override fun test(it: Pair<String, ProductUpdate>): Boolean {
        return it.second != ProductUpdate.Remove
    }
}
