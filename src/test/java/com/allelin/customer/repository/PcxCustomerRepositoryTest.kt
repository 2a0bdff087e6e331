package com.allelin.customer.repository

import io.reactivex.Observable
import org.junit.Test

class PcxCustomerRepositoryTest {

    private fun repository(carts: CustomerCarts) = PcxCustomerRepository(object : PcxCustomerService {
        override fun getCustomerCarts(): Observable<CustomerCarts> = Observable.just(carts)
    })

    @Test
    fun cartIdIsTheLatestOpenCartOrEmptyWhenThereIsNone() {
        repository(CustomerCarts(listOf(
            CustomerCart("old", "2024-01-02T10:00:00"),
            CustomerCart("new", "2024-03-01T08:00:00")
        ), listOf(CustomerCart("placed", "2024-05-01T08:00:00")))).getCustomerCartId().test().assertValue("new")

        repository(CustomerCarts(null, listOf(CustomerCart("placed", "2024-05-01T08:00:00"))))
            .getCustomerCartId().test().assertValue("")
    }
}
