/*
 * Sealed, so the subtypes of this select-list model form a closed set.
 */
package com.allelin.shippingaddress.viewmodel

sealed class SelectShippingAddressModel
