package com.allelin.shippingaddress.viewmodel

import com.allelin.shippingaddress.model.IShippingAddress

import io.reactivex.functions.Function

/**
 * Turns missing delivery instructions into an empty string so the stream never carries null.
 */
internal object AddShippingAddressViewModelInitDeliveryInstructionsClosure : Function<IShippingAddress, String> {
    override fun apply(it: IShippingAddress): String {
        return it.deliveryInstructions ?: ""
    }

}
