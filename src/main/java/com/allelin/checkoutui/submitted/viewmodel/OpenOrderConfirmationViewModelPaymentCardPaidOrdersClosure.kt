/*
 * Keeps only the cart's orders with a non-null payment, in their original order; a cart without
 * paid orders yields an empty list.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPaymentCardPaidOrdersClosure : Function<IOnlineCart, List<Order>> {

  override fun apply(cart: IOnlineCart): List<Order> = cart.orders.filter { it.payment != null }

}
