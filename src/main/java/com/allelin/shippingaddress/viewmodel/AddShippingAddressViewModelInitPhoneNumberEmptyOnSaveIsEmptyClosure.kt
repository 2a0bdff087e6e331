package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only false values, so downstream steps run only while the phone number is reported empty.
 */
internal object AddShippingAddressViewModelInitPhoneNumberEmptyOnSaveIsEmptyClosure: Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return !t
    }
}
