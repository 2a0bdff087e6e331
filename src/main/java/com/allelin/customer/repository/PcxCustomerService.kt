package com.allelin.customer.repository

import io.reactivex.Observable

/**
 * Fetches the carts of the signed-in customer.
 */
interface PcxCustomerService {
    fun getCustomerCarts(): Observable<CustomerCarts>
}
