/*
 * Adapts a nullable subscription id to the payment service's card-removal request interface.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest

data class RemovePaymentCardRequest(override val subscriptionId: String?) : IRemovePaymentCardRequest {
    companion object
}
