/*
 * Applies a promo code by syncing the cart with the code as its voucher. It fails with
 * PromoCodeException when the response carries errors, and otherwise stores and emits the returned
 * cart.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable

internal data class AddPromoCodeModification(val promoCode: String) : OnlineCartModification<IOnlineCart>() {

    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
            return apiService.sync(
                SyncRequest(
                    voucher = promoCode
                )
            )
            .doOnNext {
                // Any sync error means the promo code was rejected
                if (!it.errors.isNullOrEmpty()) {
                    throw PromoCodeException()
                }
            }
            .map { it.cart }
            .doOnNext { databaseService.write(it) }
    }
}
