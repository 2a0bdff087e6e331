/*
 * Drops its Unit input and always yields the textfield_label_invalid resource, so each incoming
 * event becomes that same invalid-field label.
 */
package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

import kotlin.Unit

internal object AddShippingAddressViewModelInitLastNameApiValidationErrorClosure : Function<Unit, StringResourceAccessor> {
    override fun apply(it: Unit): StringResourceAccessor =
        StringResourceAccessor(R.string.textfield_label_invalid)
}
