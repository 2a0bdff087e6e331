package com.allelin.checkoutui.viewmodel

import com.allelin.discovery.repository.Rate

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference to Rate.carrierService, usable where a property selector is expected.
 */
internal object CheckoutViewModelGetCheckoutShippingOptionsCurrentShippingOptionsCarrierServiceClosure : PropertyReference1() {

    override val name: String
        get() {
            return "carrierService"
        }

    /**
     * Getter descriptor returning ShippingCarrierOptionType.
     */
    override fun getSignature(): String {
        return "getCarrierService()Lcom/allelin/discovery/repository/ShippingCarrierOptionType;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(Rate::class.java)
    }

    /**
     * Throws ClassCastException for a non-Rate receiver, and a null receiver also fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as Rate).carrierService
    }


}
