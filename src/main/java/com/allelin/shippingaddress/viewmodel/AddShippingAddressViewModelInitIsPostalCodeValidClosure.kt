/*
 * Reports whether a string passes isPostalCode, as an RxJava Function for a map step.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.pcxcore.isPostalCode

import io.reactivex.functions.Function

internal object AddShippingAddressViewModelInitIsPostalCodeValidClosure : Function<String, Boolean> {
    override fun apply(it: String): Boolean = it.isPostalCode()
}
