/*
 * Maps any trigger emission to the invalid text-field label, ignoring the emitted value.
 */
package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

import kotlin.Unit

internal object AddShippingAddressViewModelInitPhoneNumberValidationErrorClosure: Function<Unit, StringResourceAccessor> {
    override fun apply(t: Unit): StringResourceAccessor {
        return StringResourceAccessor(R.string.textfield_label_invalid)
    }
}
