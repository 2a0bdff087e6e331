/*
 * Rejects only empty text; a single space still passes, because only the length is checked.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.Predicate

internal object ChooseFulfillmentViewModelInitCheckServiceabilityResponseIsNotEmptyClosure : Predicate<String> {
    override fun test(text: String): Boolean = text.isNotEmpty()
}
