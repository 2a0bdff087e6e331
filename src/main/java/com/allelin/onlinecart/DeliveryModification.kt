/*
 * Carries optional address and carrier-option changes, each defaulting to null when omitted.
 */
package com.allelin.onlinecart

data class DeliveryModification(
        val shippingAddress: ShippingAddressModification? = null,
        val shippingCarrierOptions: ShippingOptionModification? = null
) {
}
