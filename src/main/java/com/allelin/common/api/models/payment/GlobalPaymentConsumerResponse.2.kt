package com.allelin.common.api.models.payment

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.IBillingAddress
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.util.getExpiryMonthStringGlobal
import com.allelin.paymentservice.util.getExpiryYearGlobal
import com.allelin.pcx.checkIfCanada
import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.BillingAddress
import com.allelin.pcxcore.Regions

/**
 * Maps the consumer response to a card request for the global payment platform, without auth and
 * with no CVD. CardType.valueOf throws if card_type matches no enum name.
 */
fun GlobalPaymentConsumerResponse.asPaymentRequest(): AddPaymentCardRequest {
    // When the country is Canada, region and postal code are sent as null; otherwise the province
    // short form is expanded to its printed region name.
    return checkIfCanada(address_country).let {
        AddPaymentCardRequest(
            billingAddress = this.getBillingAddress() as IBillingAddress,
            cardholderName = this.card_holder_name,
            doAuth = false,
            region = if (it) null else Regions.fromShortForm(address_province).prettyPrint,
            token = this.token,
            cvd = null,
            postalCode = if (it) null else this.address_postal_code,
            first6 = this.first6,
            paymentPlatform = PaymentPlatform.global,
            last4 = this.last4,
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
