/*
 * Turns postal-code text into an empty accessor when isPostalCode accepts it, otherwise into the
 * invalid postal code message.
 */
package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.isPostalCode
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitPostalCodeTextChangesErrorClosure: Function<String, StringResourceAccessor> {
    override fun apply(t: String): StringResourceAccessor = if (t.isPostalCode()) StringResourceAccessor.empty else StringResourceAccessor(R.string.mkpl_invalid_postal_code)
}
