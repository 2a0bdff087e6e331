package com.allelin.checkoutui.usecases

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.Order
import io.reactivex.Observable

class CalculateCartUseCase (private val repository: IOnlineCartRepository) : ICalculateCartUseCase {

    override fun calculateCart(): Observable<IOnlineCart> {
        // switchMap drops any pending checkout request when the repository emits a newer cart.
        return repository.cart().switchMap { cart ->
            // Delivery orders that have not been calculated yet need a checkout to be created first
            val deliveryOrders = cart.orders.filter {
                it.fulfillment.delivery != null && it.status != CartStatus.CALCULATED
            }
            if (deliveryOrders.isNotEmpty()) {
                // A failed checkout creation is passed on to subscribers as an error
                // rather than leaving them without a cart.
                repository.createCheckout()
            } else {
                Observable.just(cart)
            }
        }
    }
}
