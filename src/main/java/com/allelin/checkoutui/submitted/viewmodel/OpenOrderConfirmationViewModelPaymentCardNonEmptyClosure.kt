/*
 * Passes only non-empty order lists, which matters because reducing an empty list, as the
 * first-payment step does, throws.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.Order
import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelPaymentCardNonEmptyClosure : Predicate<List<Order>> {

  override fun test(orders: List<Order>): Boolean = orders.isNotEmpty()

}
