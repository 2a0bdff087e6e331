/*
 * Finds the cart's first order whose fulfillment type is courier and wraps it with the optional
 * extension. firstOrNull hands null to optional when no order matches, including when the list is
 * empty.
 */
package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional

import io.reactivex.functions.Function

internal object SelectShippingAddressViewModelInitCourierOrderClosure : Function<IOnlineCart, Optional<Order>> {

  override fun apply(onlineCart: IOnlineCart): Optional<Order> {

    return onlineCart.orders
        .filter {

          it.fulfillment.type == FulfillmentType.courier

        }
        .firstOrNull()
        .optional

  }

}
