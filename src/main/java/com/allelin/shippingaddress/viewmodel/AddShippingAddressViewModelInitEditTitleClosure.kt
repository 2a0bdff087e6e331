package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.shippingaddress.R
import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Any address given here, whatever its content, selects the edit form title.
 */
internal object AddShippingAddressViewModelInitEditTitleClosure : Function<IShippingAddress, StringResourceAccessor> {
    override fun apply(it: IShippingAddress): StringResourceAccessor {
        return StringResourceAccessor(R.string.shipping_address_form_title_edit)
    }

}
