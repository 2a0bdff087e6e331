package com.allelin.customer.repository

import io.reactivex.Observable

class PcxCustomerRepository(private val service: PcxCustomerService) {

    /**
     * Id of the customer's most recently modified open cart, or an empty string when the customer
     * has none, so the caller knows to create one.
     */
    fun getCustomerCartId(): Observable<String> =
        service.getCustomerCarts()
            .map { customerCarts -> customerCarts.carts?.maxByOrNull { it.modifiedTime }?.id ?: "" }
}
