/*
 * Inputs an add-address view model reads: reactive streams of field text and user actions, plus
 * values read once.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField

import io.reactivex.Maybe
import io.reactivex.Observable

import kotlin.Unit

interface IAddShippingAddressSource {
    /**
     * A Maybe, so it can complete without supplying an address.
     */
    val editShippingAddress: Maybe<IShippingAddress>
    /**
     * setSelected and validationErrors are plain values rather than streams.
     */
    val setSelected: Boolean
    val primaryAddress: Observable<Boolean>
    val saveClicked: Observable<Unit>
    val provinceSelected: Observable<Int>
    val firstName: Observable<String>
    val lastName: Observable<String>
    val addressLine1: Observable<String>
    val addressLine2: Observable<String>
    val city: Observable<String>
    val postalCode: Observable<String>
    val phoneNumber: Observable<String>
    val deliveryInstructions: Observable<String>
    val lastNameChanges: Observable<String>
    val firstNameChanges: Observable<String>
    val phoneChanges: Observable<String>
    val postalChanges: Observable<String>
    val validationErrors: List<ShippingAddressValidationErrorField>
}
