package com.allelin.shippingaddress.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitLastNameErrorOnSaveMessageClosure : Function<Boolean, StringResourceAccessor> {
    /**
     * The input is true when the field is filled. true clears the error; false shows the
     * required-field message.
     */
    override fun apply(displayError: Boolean): StringResourceAccessor {
        return if (displayError) {
            StringResourceAccessor.empty
        } else {
            StringResourceAccessor(R.string.textfield_label_required_field)
        }
    }
}
