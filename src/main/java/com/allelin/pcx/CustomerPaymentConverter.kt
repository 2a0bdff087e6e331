/*
 * Converts payment-service interface types into the API models for adding or removing a payment
 * card and for a billing address. The card-based overload sends the address through
 * BillingAddress.from and checkIfCanada. Together they pick the country code and decide whether
 * region and postal code are also copied into the top-level US fields.
 */
package com.allelin.pcx

import com.allelin.paymentservice.interfaces.IBillingAddress
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.interfaces.IPaymentCardRequest
import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest
import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.BillingAddress
import com.allelin.pcx.models.api.RemovePaymentCardRequest
import com.allelin.pcxcore.LocaleUtils.Countries

/**
 * Copies the request field by field.
 */
fun AddPaymentCardRequest.Companion.from(request: IPaymentCardRequest): AddPaymentCardRequest =
        AddPaymentCardRequest(
                address = request.address,
                cardHolderName = request.cardHolderName,
                primaryCard = request.primaryCard,
                stateUS = request.stateUS,
                subscriptionId = request.subscriptionId,
                walletType = request.walletType,
                cardType = request.cardType,
                zipCodeUS = request.zipCodeUS,
                platform = request.platform,
                cardNumber = request.cardNumber,
                binNumber = request.binNumber,
                expiryMonth = request.expiryMonth,
                expiryYear = request.expiryYear
        )

/**
 * Only the subscription id is carried over.
 */
fun RemovePaymentCardRequest.Companion.from(request: IRemovePaymentCardRequest): RemovePaymentCardRequest = RemovePaymentCardRequest(request.subscriptionId)

/**
 * Unlike the request-based overload above, the holder name comes from accountHolderName and the
 * primary flag comes from primaryCardFlag.
 */
fun AddPaymentCardRequest.Companion.from(card: IPaymentCard): AddPaymentCardRequest {
    // When the address counts as Canadian, province and postal code are sent as null here and only
    // travel inside the billing address.
    val isCanada = card.address.country.checkIfCanada()
    // Example: with country "US" and region "NY", stateUS is "NY"; with country "CA", stateUS is
    // null.
    val stateOrProvince = if (isCanada) null else card.address.region
    val zipCodeOrPostCode = if (isCanada) null else card.address.postalCode
    return AddPaymentCardRequest(
            address = BillingAddress.from(card.address),
            cardHolderName = card.accountHolderName,
            subscriptionId = card.subscriptionId,
            walletType = card.walletType,
            cardType = card.cardType,
            primaryCard = card.primaryCardFlag,
            platform = card.platform,
            cardNumber = card.cardNumber,
            expiryMonth = card.expiryMonth,
            expiryYear = card.expiryYear,
            zipCodeUS = zipCodeOrPostCode,
            binNumber = card.binNumber,
            stateUS = stateOrProvince
    )
}

/**
 * Any country that checkIfCanada rejects, including null or an unrecognised value, is written as
 * the United States short form; the other fields are copied unchanged.
 */
fun BillingAddress.Companion.from(billingAddress: IBillingAddress): BillingAddress =
        BillingAddress(
                country = if (billingAddress.country.checkIfCanada()) Countries.Canada.shortForm() else Countries.UnitedStates.shortForm(),
                town = billingAddress.town,
                postalCode = billingAddress.postalCode,
                formattedAddress = billingAddress.formattedAddress,
                region = billingAddress.region,
                line1 = billingAddress.line1,
                line2 = billingAddress.line2
        )

/**
 * Null always gives false. Any other value must exactly equal the Canada short form, name or
 * prettyPrint string, so the comparison is case-sensitive.
 */
fun String?.checkIfCanada(): Boolean {
    return this?.let {
        (Countries.Canada.shortForm() == it || Countries.Canada.name == it || Countries.Canada.prettyPrint == it)
    } ?: false
}
