package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitPostalCodeErrorOnSaveMessageClosure: Function<Boolean, StringResourceAccessor> {
    /**
     * True yields an empty error and false yields the invalid postal code message.
     */
    override fun apply(t: Boolean): StringResourceAccessor = if (t) StringResourceAccessor.empty else StringResourceAccessor(R.string.mkpl_invalid_postal_code)
}
