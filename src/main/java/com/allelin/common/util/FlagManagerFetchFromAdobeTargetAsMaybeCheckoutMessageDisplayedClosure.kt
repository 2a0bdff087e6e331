/*
 * An RxJava consumer that reports the checkout-message location to AdobeTarget as displayed
 * whenever an experience arrives, without reading the experience itself.
 */
package com.allelin.common.util

import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience
import com.allelin.pcxcore.analytics.target.AdobeTarget
import io.reactivex.functions.Consumer

object FlagManagerFetchFromAdobeTargetAsMaybeCheckoutMessageDisplayedClosure : Consumer<CheckoutMessageExperience> {

    override fun accept(experience: CheckoutMessageExperience) {
        AdobeTarget.locationsDisplayed(AdobeTarget.Location.CHECKOUT_MESSAGE)
    }
}
