package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.ShippingCarrierOptionType

import io.reactivex.Observable

interface IShippingOptionSource {

    /**
     * Emits the chosen shipping carrier option.
     */
    val getShippingOptionSelected: Observable<ShippingCarrierOptionType>
}
