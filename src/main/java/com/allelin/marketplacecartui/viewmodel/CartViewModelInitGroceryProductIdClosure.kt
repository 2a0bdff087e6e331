package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.GroceryOffer

import io.reactivex.functions.Function

/**
 * Null only if the product is missing or has no id.
 */
internal object CartViewModelInitGroceryProductIdClosure : Function<GroceryOffer, String?> {
    override fun apply(it: GroceryOffer) = it.product?.id
}
