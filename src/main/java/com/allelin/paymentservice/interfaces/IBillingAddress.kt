package com.allelin.paymentservice.interfaces

interface IBillingAddress {
    val country: String?
    val town: String?
    val postalCode: String?
    val formattedAddress: String?
    val region: String?
    val line1: String?
    val line2: String?
}
