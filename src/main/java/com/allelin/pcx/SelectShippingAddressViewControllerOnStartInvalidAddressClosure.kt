/*
 * Wraps a pair in a Callable whose call returns only the first element, the shipping address, and
 * ignores the second.
 */
package com.allelin.pcx

import com.allelin.shippingaddress.model.IShippingAddress

import java.util.concurrent.Callable

internal class SelectShippingAddressViewControllerOnStartInvalidAddressClosure constructor(private val pair: Pair<IShippingAddress,*>) : Callable<IShippingAddress> {
    override fun call(): IShippingAddress {
        return pair.first
    }
}
