/*
 * Releases a promo code on the server with a sync request that carries only releaseVoucher, then
 * stores the returned cart. Any non-empty errors list fails the stream with PromoCodeException
 * before the map, so the database is not written.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.SyncRequest
import com.allelin.onlinecart.SyncResponse

import io.reactivex.Observable

data class RemovePromoCodeModification(val promoCode: String): OnlineCartModification<IOnlineCart>() {

    override fun perform(apiService: OnlineCartService,
                databaseService: DatabaseService<IOnlineCart>
    ): Observable<IOnlineCart> {

        return SyncRequest(
            releaseVoucher = promoCode
        ).let {
            apiService.sync(it).doOnNext {
                if (!it.errors.isNullOrEmpty()) {
                    throw PromoCodeException()
                }
            }
        }.map(SyncResponse::cart).doOnNext(databaseService::write)

    }

}
