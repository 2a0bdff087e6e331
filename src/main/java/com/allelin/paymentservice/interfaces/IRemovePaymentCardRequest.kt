package com.allelin.paymentservice.interfaces

interface IRemovePaymentCardRequest {
    val subscriptionId: String?
}
