/*
 * Stateless RxJava mapping function that passes each postal code string through the
 * formatPostalCode extension and returns its result.
 */
package com.allelin.pcxfulfillment.viewmodel

import ca.allelin.pizazz.component.extension.formatPostalCode

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitContinuePreferredDeliveryFormatPostalCodeClosure: Function<String, String> {
    override fun apply(it: String): String {
        return it.formatPostalCode()
    }
}
