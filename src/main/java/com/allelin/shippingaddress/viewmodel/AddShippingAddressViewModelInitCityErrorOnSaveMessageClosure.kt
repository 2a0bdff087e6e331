package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

/**
 * Clears the error when valid; otherwise shows the required-field label.
 */
internal object AddShippingAddressViewModelInitCityErrorOnSaveMessageClosure : Function<Boolean, StringResourceAccessor> {
    override fun apply(it: Boolean): StringResourceAccessor {
        return if (it) StringResourceAccessor.empty else StringResourceAccessor(R.string.textfield_label_required_field)
    }

}
