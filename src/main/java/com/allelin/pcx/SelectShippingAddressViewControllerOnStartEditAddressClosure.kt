/*
 * Wraps a shipping address in a Callable whose call returns that same stored instance every time,
 * with no other effect.
 */
package com.allelin.pcx

import com.allelin.shippingaddress.model.IShippingAddress

import java.util.concurrent.Callable

internal class SelectShippingAddressViewControllerOnStartEditAddressClosure constructor(private val address: IShippingAddress) : Callable<IShippingAddress> {
    override fun call(): IShippingAddress {
        return address
    }
}
