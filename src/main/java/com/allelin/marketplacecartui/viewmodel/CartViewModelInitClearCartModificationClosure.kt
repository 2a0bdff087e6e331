package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.modifications.ClearCartModification

import io.reactivex.functions.Function

internal object CartViewModelInitClearCartModificationClosure : Function<Boolean, ClearCartModification> {
    /**
     * Every confirmation maps to the same single clear cart modification.
     */
    override fun apply(it: Boolean) =
        ClearCartModification
}
