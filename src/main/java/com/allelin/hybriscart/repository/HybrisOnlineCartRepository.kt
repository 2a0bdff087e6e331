/*
 * Exposes the Hybris online cart through the database service. Reads come straight from its
 * stream, saves write and then return that stream, and updates run known modification types
 * through writeWithUpdates, which reads once, mutates, writes and then emits.
 */
package com.allelin.hybriscart.repository

import com.allelin.cart.CartModification
import com.allelin.cart.CartRepository
import com.allelin.cart.DatabaseService
import com.allelin.hybriscart.IHybrisOnlineCart
import com.allelin.hybriscart.modification.HybrisOnlineClearModification
import com.allelin.hybriscart.modification.HybrisOnlineEntryModification
import com.allelin.hybriscart.modification.HybrisOnlineEntryRemoval

import io.reactivex.Observable

open class HybrisOnlineCartRepository(override val database: DatabaseService<IHybrisOnlineCart>, override val service: HybrisCartService) : CartRepository<IHybrisOnlineCart> {

    override fun cart(): Observable<IHybrisOnlineCart> = database.read

    override fun save(cart: IHybrisOnlineCart): Observable<IHybrisOnlineCart> {
        // The write is synchronous and happens before the caller subscribes to the returned
        // stream.
        database.write(cart)
        return database.read
    }

    override fun create(): Observable<IHybrisOnlineCart> {
        TODO("Implement create")
    }

    override fun update(modification: CartModification<IHybrisOnlineCart, IHybrisOnlineCart>): Observable<IHybrisOnlineCart> {
        // Dispatch is by concrete class, so a new modification type must be added here to take
        // effect.
        return when (modification) {
            is HybrisOnlineEntryRemoval -> database.writeWithUpdates(modification::writeUpdates)
            is HybrisOnlineClearModification -> database.writeWithUpdates(modification::writeUpdates)
            is HybrisOnlineEntryModification -> database.writeWithUpdates(modification::writeUpdates)
            else -> Observable.empty()
        }
    }

    override fun delete(): Observable<Boolean> {
        TODO("Implement delete")
    }
}
