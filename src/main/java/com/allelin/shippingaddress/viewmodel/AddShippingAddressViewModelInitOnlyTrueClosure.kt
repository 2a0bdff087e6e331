package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

/**
 * Lets only true values through.
 */
internal object AddShippingAddressViewModelInitOnlyTrueClosure : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
