/*
 * Reformats raw text with the formatPostalCode extension for the postal-code step of the
 * serviceability check.
 */
package com.allelin.pcxfulfillment.viewmodel

import ca.allelin.pizazz.component.extension.formatPostalCode

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCheckServiceabilityResponseFormatPostalCodeClosure : Function<String, String> {
    override fun apply(text: String): String =
        text.formatPostalCode()
}
