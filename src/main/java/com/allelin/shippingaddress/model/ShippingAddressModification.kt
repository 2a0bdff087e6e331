/*
 * Sealed base for shipping-address changes, which CreateShippingAddressModification extends.
 */
package com.allelin.shippingaddress.model

sealed class ShippingAddressModification
