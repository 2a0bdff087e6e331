/*
 * Sets the payment card by syncing its token to the server, then creating a checkout.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncRequest

import io.reactivex.Observable

data class ChangePaymentCardModification(
        val paymentToken: String
) : OnlineCartModification<IOnlineCart>() {

    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        // switchMap drops the synced cart; only the cart from createCheckout is written to the
        // database and emitted.
        return apiService.sync(SyncRequest(paymentToken = paymentToken)).map { it.cart }.switchMap {
            apiService.createCheckout()
        }.doOnNext { databaseService.write(it) }
    }

}
