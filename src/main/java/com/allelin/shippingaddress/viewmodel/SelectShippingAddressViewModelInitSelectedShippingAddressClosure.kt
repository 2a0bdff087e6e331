/*
 * Takes the cart's delivery orders, reads each one's delivery shipping address, and wraps the
 * first result with the optional extension.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ShippingAddress
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitSelectedShippingAddressClosure : Function<IOnlineCart, Optional<ShippingAddress>> {

  override fun apply(onlineCart: IOnlineCart): Optional<ShippingAddress> {

    return onlineCart.orders
        .filter {

          it.fulfillment.type == FulfillmentType.delivery

        }
        .map {

          // This is null when delivery is null. The map runs before firstOrNull, so a null from
          // the first delivery order is returned even if a later delivery order has an address.
          it.fulfillment.delivery?.shippingAddress

        }
        .firstOrNull()
        .optional

  }

}
