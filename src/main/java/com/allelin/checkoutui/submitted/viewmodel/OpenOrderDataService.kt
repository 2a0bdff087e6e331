/*
 * Declares reactive calls for fetching a customer service contact and cancelling an order by its
 * number.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable

interface OpenOrderDataService {

  fun getCustomerServiceContact(): Observable<String>

  fun cancelOrder(orderNumber: String): Observable<Boolean>
}
