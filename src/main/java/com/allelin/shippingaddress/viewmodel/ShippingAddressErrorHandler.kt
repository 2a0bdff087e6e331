/*
 * Turns a Throwable into validation feedback by publishing the address this handler was built
 * with, paired with the fields judged invalid, on the view model's
 * shippingAddressValidationSubject.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.InvalidPhoneNumberException
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField

import io.reactivex.functions.Consumer

internal class ShippingAddressErrorHandler(private val viewModel: SelectShippingAddressViewModel, private val shippingAddress: IShippingAddress) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val invalidFields = arrayListOf<ShippingAddressValidationErrorField>()

        // Only InvalidPhoneNumberException maps to a field. Any other error still emits, with an
        // empty invalid-field list.
        if (error is InvalidPhoneNumberException)
            invalidFields += ShippingAddressValidationErrorField.phoneNumber

        // Emit corresponding validation error fields
        viewModel.shippingAddressValidationSubject.onNext(Pair(shippingAddress, invalidFields))
    }
}
