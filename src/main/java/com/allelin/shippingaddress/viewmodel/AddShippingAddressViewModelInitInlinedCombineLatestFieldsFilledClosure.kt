package com.allelin.shippingaddress.viewmodel

import io.reactivex.functions.Function7

/**
 * [Function7] for combining form validation RxJava subjects
 */
class AddShippingAddressViewModelInitInlinedCombineLatestFieldsFilledClosure : Function7<String, String, String, String, String, String, String, Boolean> {
    /**
     * True only when all seven fields contain a non-whitespace character, so one blank field makes
     * the form invalid.
     */
    override fun apply(
            firstName: String,
            lastName: String,
            addressLine1: String,
            province: String,
            city: String,
            postalCode: String,
            phoneNumber: String): Boolean {
        return !(firstName.isBlank() || lastName.isBlank() || addressLine1.isBlank() || province.isBlank() || city.isBlank() || postalCode.isBlank() || phoneNumber.isBlank())
    }

}
