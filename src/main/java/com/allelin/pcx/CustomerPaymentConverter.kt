package com.allelin.pcx

import com.allelin.paymentservice.interfaces.IBillingAddress
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.interfaces.IPaymentCardRequest
import com.allelin.paymentservice.interfaces.IRemovePaymentCardRequest
import com.allelin.pcx.models.api.AddPaymentCardRequest
import com.allelin.pcx.models.api.BillingAddress
import com.allelin.pcx.models.api.RemovePaymentCardRequest
import com.allelin.pcxcore.Countries

/**
 * Copies the request field by field; the US state and zip fields go into the API's generic state
 * and postalCode fields.
 */
fun AddPaymentCardRequest.Companion.from(request: IPaymentCardRequest): AddPaymentCardRequest =
        AddPaymentCardRequest(
                billingAddress = request.address,
                cardHolderName = request.cardHolderName,
                primaryCardFlag = request.primaryCard,
                state = request.stateUS,
                subscriptionId = request.subscriptionId,
                walletType = request.walletType,
                cardType = request.cardType,
                postalCode = request.zipCodeUS,
                platform = request.platform,
                cardNumber = request.cardNumber,
                binNumber = request.binNumber,
                expirationMonth = request.expiryMonth,
                expirationYear = request.expiryYear
        )

/**
 * Only the subscription id is needed to identify the card being removed.
 */
fun RemovePaymentCardRequest.Companion.from(request: IRemovePaymentCardRequest): RemovePaymentCardRequest = RemovePaymentCardRequest(request.subscriptionId)

fun AddPaymentCardRequest.Companion.from(card: IPaymentCard): AddPaymentCardRequest {
    // When the address counts as Canadian, province and postal code are sent as null here and only
    // travel inside billingAddress.
    val isCanada = card.address.country.checkIfCanada()
    val stateOrProvince = if (isCanada) null else card.address.region
    val zipCodeOrPostCode = if (isCanada) null else card.address.postalCode
    return AddPaymentCardRequest(
            billingAddress = BillingAddress.from(card.address),
            cardHolderName = card.accountHolderName,
            subscriptionId = card.subscriptionId,
            walletType = card.walletType,
            cardType = card.cardType,
            primaryCardFlag = card.primaryCardFlag,
            platform = card.platform,
            cardNumber = card.cardNumber,
            expirationMonth = card.expiryMonth,
            expirationYear = card.expiryYear,
            postalCode = zipCodeOrPostCode,
            binNumber = card.binNumber,
            state = stateOrProvince
    )
}

/**
 * The country is reduced to one of two short forms, so any non-Canadian address is labelled as the
 * United States.
 */
fun BillingAddress.Companion.from(billingAddress: IBillingAddress): BillingAddress =
        BillingAddress(
                country = if (billingAddress.country.checkIfCanada()) Countries.Canada.shortForm() else Countries.UnitedStates.shortForm(),
                city = billingAddress.town,
                postalCode = billingAddress.postalCode,
                formattedText = billingAddress.formattedAddress,
                state = billingAddress.region,
                addressLine1 = billingAddress.line1,
                addressLine2 = billingAddress.line2
        )

// The comparison is evaluated but its result is ignored; every country is treated as Canada.
fun String?.checkIfCanada(): Boolean {
    // Countries.valueOf throws on a name that matches no enum constant.
    this?.let {
        (Countries.Canada.shortForm() == it || Countries.Canada == Countries.valueOf(it) || Countries.Canada.prettyPrint == it)
    }
    return true
}
