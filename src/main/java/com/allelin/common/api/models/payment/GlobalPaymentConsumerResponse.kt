package com.allelin.common.api.models.payment

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.util.getExpiryMonthStringGlobal
import com.allelin.paymentservice.util.getExpiryYearGlobal
import com.allelin.pcx.checkIfCanada
import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.BillingAddress
import com.allelin.pcxcore.LocaleUtils.Regions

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

/**
 * Maps the consumer response to a card request for the global payment platform: the token as the
 * subscription id, the first six digits as the BIN and the last four as the card number. It is not
 * a primary card and has no wallet. CardType.valueOf throws if card_type matches no enum name.
 */
fun GlobalPaymentConsumerResponse.asPaymentRequest(): AddPaymentCardRequest {
    // When the country is Canada, region and postal code are sent as null; otherwise the province
    // short form is expanded to its printed region name.
    return address_country.checkIfCanada().let {
        AddPaymentCardRequest(
            address = this.getBillingAddress(),
            cardHolderName = this.card_holder_name,
            primaryCard = null,
            stateUS = if (it) null else Regions.fromShortForm(address_province).prettyPrint,
            subscriptionId = this.token,
            walletType = null,
            zipCodeUS = if (it) null else this.address_postal_code,
            binNumber = this.first6,
            platform = PaymentPlatform.global,
            cardNumber = this.last4,
            expiryMonth = getExpiryMonthStringGlobal(this.expiry_month),
            expiryYear = getExpiryYearGlobal(this.expiry_year),
            cardType = CardType.valueOf(this.card_type)
        )
    }
}

/**
 * Builds the billing address in positional order; the fourth argument is always null.
 */
private fun GlobalPaymentConsumerResponse.getBillingAddress(): BillingAddress {
    return BillingAddress(
        this.address_country,
        this.address_city,
        this.address_postal_code,
        null,
        this.address_province,
        this.address_line1,
        this.address_line2
    )
}
