/*
 * Backs cart reads and writes with the database's cart manager. Only IHybrisOnlineCart values are
 * read, and only those that are also Cart entities are written.
 */
package com.allelin.hybriscart.repository

import com.allelin.cart.DatabaseService
import com.allelin.common.db.LDDatabase
import com.allelin.common.db.entity.Cart
import com.allelin.hybriscart.IHybrisOnlineCart

import io.reactivex.Observable
import io.reactivex.Single

class HybrisOnlineCartDatabaseService(private val database: LDDatabase) : DatabaseService<IHybrisOnlineCart> {
    /**
     * Takes only the first cart from read, so the mutator and the write run once even if read
     * emits again later. The mutated cart is then emitted.
     */
    override fun writeWithUpdates(mutator: (IHybrisOnlineCart) -> IHybrisOnlineCart): Observable<IHybrisOnlineCart> =
            read.take(1).map(mutator).doOnNext(::write).map { it }

    override fun count(): Observable<Int> =
            database.cartManager.count()

    override val read: Observable<IHybrisOnlineCart>
        get() = database.cartManager.defaultValueAsObservable.filter { it is IHybrisOnlineCart }.map { it as IHybrisOnlineCart }

    override val readSingle: Single<IHybrisOnlineCart>
        get() = read.firstOrError()

    override fun write(input: IHybrisOnlineCart?) {
        // A null input, or one that is not a Cart entity, is ignored without error.
        if (input is Cart) {
            database.cartManager.insert(input)
        }
    }
}
