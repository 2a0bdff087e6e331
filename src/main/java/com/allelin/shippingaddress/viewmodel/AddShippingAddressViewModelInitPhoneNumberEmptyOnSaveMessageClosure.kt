package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

/**
 * Maps any flag value to the required-field label; the input value is ignored.
 */
internal object AddShippingAddressViewModelInitPhoneNumberEmptyOnSaveMessageClosure: Function<Boolean, StringResourceAccessor> {
    override fun apply(t: Boolean): StringResourceAccessor {
        return StringResourceAccessor(R.string.textfield_label_required_field)
    }
}
