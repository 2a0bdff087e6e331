package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.Order
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPaymentCardFirstPaymentClosure : Function<List<Order>, String> {

  // Keeps the first order's payment, empty when it has none; an empty list fails the reduce.
  override fun apply(orders: List<Order>): String = orders.map { it.payment }.reduce { acc, _ -> acc } ?: ""

}
