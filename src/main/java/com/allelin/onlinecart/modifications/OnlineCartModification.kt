package com.allelin.onlinecart.modifications

import com.allelin.cart.CartModification
import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import io.reactivex.Observable

/**
 * A change to the online cart. A modification either edits the stored cart locally
 * ([perform] on the cart or the database), or goes through the server first
 * ([perform] with the service); each one overrides the form it needs.
 */
abstract class OnlineCartModification<R> : CartModification<IOnlineCart, R> {

    /** Writes the change into the given cart; the base leaves the cart as it is. */
    open fun perform(cart: IOnlineCart): IOnlineCart = cart

    /** Applies [perform] to the stored cart and stores the result. */
    open fun perform(databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> =
        databaseService.writeWithUpdates { perform(it) }

    /** Sends the change to the server; the base applies it locally only. */
    open fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> =
        perform(databaseService)

    @Suppress("UNCHECKED_CAST")
    override fun writeUpdates(cart: IOnlineCart): R = perform(cart) as R
}
