/*
 * Provides the reload trigger that InterimShippingAddressViewModel turns into address lookups.
 */
package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable

import kotlin.Unit

interface IShippingAddressViewModelSource {
    val reload: Observable<Unit>
}
