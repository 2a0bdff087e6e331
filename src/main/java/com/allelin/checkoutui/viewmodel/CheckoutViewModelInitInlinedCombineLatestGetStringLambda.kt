package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.IOnlineCart

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference that resolves a string resource id through the combiner's getString function.
 */
internal class CheckoutViewModelInitInlinedCombineLatestGetStringLambda(
    val onlineCart: IOnlineCart,
    val shippingOptions: List<CartShippingOption>,
    val combineLatest: InitCheckoutItemsCombiner
) : Lambda<String>(1), Function1<Int, String> {

    /**
     * Delegates straight to the combiner, so resolution and any missing-resource failure follow
     * its getString.
     */
    override fun invoke(resource: Int): String {
        return combineLatest.getString(resource)
    }

    fun getName(): String {
        return "getString"
    }

    /**
     * Returns null, so reflective callers get no owning declaration for this reference.
     */
    fun getOwner(): KDeclarationContainer? {
        return null
    }

    /**
     * JVM descriptor for a method taking an int and returning a String.
     */
    fun getSignature(): String {
        return "invoke(I)Ljava/lang/String;"
    }

}
