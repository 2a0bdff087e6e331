package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object CartViewModelInitTotalQuantityClosure : Function<IOnlineCart, Int> {
    /**
     * Flattens entries across all orders into one sequence, so the quantity sum covers every
     * order.
     */
    override fun apply(it: IOnlineCart) =
        it.orders.asSequence().map {
            it.entries
        }.flatten().sumQuantity
}
