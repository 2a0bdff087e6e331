/*
 * Passes a phone number string through replaceAllNonNumbers, as an RxJava Function applied to each
 * emitted value.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.replaceAllNonNumbers

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitPhoneNumberClosure : Function<String, String> {
    override fun apply(phoneNumber: String): String {
        return phoneNumber.replaceAllNonNumbers()
    }
}
