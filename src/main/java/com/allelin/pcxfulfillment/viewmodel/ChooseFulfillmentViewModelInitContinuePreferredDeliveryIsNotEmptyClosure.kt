/*
 * Drops empty strings; whitespace-only text still passes, because only emptiness is checked.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.Predicate

internal object ChooseFulfillmentViewModelInitContinuePreferredDeliveryIsNotEmptyClosure : Predicate<String> {
    override fun test(text: String): Boolean =
        text.isNotEmpty()
}
