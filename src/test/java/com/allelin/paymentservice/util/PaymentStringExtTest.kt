package com.allelin.paymentservice.util

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.IBillingAddress
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.interfaces.WalletType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentStringExtTest {

    private class Card(override val cardType: CardType, override val walletType: WalletType) : IPaymentCard {
        override val subscriptionId = "sub"
        override val cardNumber = "1234"
        override val binNumber: String? = null
        override val expiryMonth = "05"
        override val expiryYear = "27"
        override val accountHolderName = "Ann"
        override val platform = PaymentPlatform.global
        override var primaryCardFlag: Boolean? = true
        override val validFlag = "true"
        override val cardExpired = false
        override val address: IBillingAddress get() = throw UnsupportedOperationException()
    }

    @Test
    fun cardInfoNamesTheWalletOrBrandAndTheLastDigits() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Visa Card ending in 1234", Card(CardType.visa, WalletType.none).getFormattedCardInfo(context))
        assertEquals("Masterpass Card ending in 1234", Card(CardType.visa, WalletType.masterpass).getFormattedCardInfo(context))
        assertEquals("Card ending in 1234", Card(CardType.unknown, WalletType.none).getFormattedCardInfo(context))
        assertEquals("", (null as IPaymentCard?).getFormattedCardInfo(context))
        assertEquals("Mastercard", Card(CardType.master, WalletType.none).getTypeDisplayName().get(context))
    }
}
