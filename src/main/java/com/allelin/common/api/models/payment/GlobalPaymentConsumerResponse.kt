package com.allelin.common.api.models.payment

data class GlobalPaymentConsumerResponse(
    val address_city: String?,
    val address_country: String,
    val address_line1: String?,
    val address_line2: String?,
    val address_postal_code: String?,
    val address_province: String,
    val card_holder_name: String,
    val card_length: Int,
    val card_type: String,
    val expiry_month: String,
    val expiry_year: String,
    val first6: String,
    val last4: String,
    val platform: String,
    val reason: String,
    val result_code: PaymentResultCode,
    val token: String,
    val verification_result: Boolean
) {
    /**
     * Lowercase constants so names match result_code values as sent.
     */
    enum class PaymentResultCode {
        authorized, declined, pending, error
    }
}
