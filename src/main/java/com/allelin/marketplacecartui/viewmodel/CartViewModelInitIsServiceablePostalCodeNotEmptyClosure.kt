package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Skip empty postal codes
 */
internal object CartViewModelInitIsServiceablePostalCodeNotEmptyClosure : Predicate<String> {
    /**
     * Empty postal codes would otherwise build a serviceability request with no usable address.
     */
    override fun test(it: String): Boolean {
        return it.isNotEmpty()
    }
}
