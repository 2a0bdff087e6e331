/*
 * Maps each phone-number text value to an error label. An invalid number always gets the hint and
 * leaves the shared flag untouched. A valid number gets the invalid label once while the flag is
 * true, then empty.
 */
package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.isPhoneNumberValid
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

import java.util.concurrent.atomic.AtomicReference

internal class AddShippingAddressViewModelInitPhoneNumberFormatErrorClosure(private val hasInitialValidationError: AtomicReference<Boolean?>) : Function<String, StringResourceAccessor> {
    override fun apply(t: String): StringResourceAccessor {
        return when {
            // Checked first, so a flagged initial error stays pending until the number becomes
            // valid.
            !t.isPhoneNumberValid() -> StringResourceAccessor(R.string.invalid_phone_number_hint)
            // The initial validation error is reported only once, then cleared
            hasInitialValidationError.get() == true -> {
                hasInitialValidationError.set(false)
                StringResourceAccessor(R.string.textfield_label_invalid)
            }
            else -> StringResourceAccessor.empty
        }
    }
}
