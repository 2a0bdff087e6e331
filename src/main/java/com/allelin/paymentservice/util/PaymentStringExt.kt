package com.allelin.paymentservice.util

import android.content.Context
import com.allelin.cnc.R
import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.interfaces.WalletType
import com.allelin.pcxcore.resourceaccessors.DrawableResourceAccessor
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

/**
 * Name shown for the card: its wallet when it came from one, otherwise its brand.
 */
fun IPaymentCard.getTypeDisplayName(): StringResourceAccessor =
    when (walletType) {
        WalletType.masterpass -> StringResourceAccessor(R.string.payment_card_type_masterpass)
        WalletType.visacheckout -> StringResourceAccessor(R.string.payment_card_type_visacheckout)
        WalletType.none -> when (cardType) {
            CardType.visa -> StringResourceAccessor(R.string.payment_card_type_visa)
            CardType.master, CardType.mastercard -> StringResourceAccessor(R.string.payment_card_type_mastercard)
            CardType.amex -> StringResourceAccessor(R.string.payment_card_type_amex)
            CardType.unknown -> StringResourceAccessor.empty
        }
    }

/**
 * Small logo of the card: the wallet's image when it came from one, otherwise the brand logo.
 */
fun IPaymentCard.getTypeLogo(): DrawableResourceAccessor =
    when (walletType) {
        WalletType.masterpass -> DrawableResourceAccessor(R.drawable.ic_masterpass)
        WalletType.visacheckout -> DrawableResourceAccessor(R.drawable.visa_checkout)
        WalletType.none -> when (cardType) {
            CardType.visa -> DrawableResourceAccessor(R.drawable.logo_visa)
            CardType.master, CardType.mastercard -> DrawableResourceAccessor(R.drawable.logo_mastercard)
            CardType.amex -> DrawableResourceAccessor(R.drawable.logo_amex)
            CardType.unknown -> DrawableResourceAccessor.empty
        }
    }

/**
 * One line for the card, its name then its last digits, as in "Card One Card ending in 1234"; no card
 * gives an empty line.
 */
fun IPaymentCard?.getFormattedCardInfo(context: Context): String {
    if (this == null) {
        return ""
    }
    // The subtitle names the number by its key in braces, as in "Card ending in {cardNumber}".
    val digits = context.getString(R.string.payment_cell_subtitle)
        .replace("{" + context.getString(R.string.key_cardNumber) + "}", cardNumber)
    val name = getTypeDisplayName().get(context)
    return if (name.isNullOrEmpty()) digits else "$name $digits"
}
