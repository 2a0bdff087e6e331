package com.allelin.shippingaddress.viewmodel

import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Gives the id of the address being edited, or "" when nothing is being edited.
 */
internal class AddShippingAddressViewModelInitEditingIdClosure(private val source: IAddShippingAddressSource) :
        Function<Boolean, Maybe<String>> {
    /**
     * The Boolean input is ignored; only the edit source decides the result.
     */
    override fun apply(it: Boolean): Maybe<String> {
        return source.editShippingAddress
                .map(EditingIdFunction)
                .defaultIfEmpty("")
    }
}
