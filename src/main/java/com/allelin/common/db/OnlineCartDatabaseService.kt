/*
 * Stores one OnlineCart by converting it to and from OnlineCartEntity. Reads follow the manager's
 * default-value stream. writeWithUpdates runs a read, mutate and write cycle and emits the mutated
 * cart.
 */
package com.allelin.common.db

import com.allelin.cart.DatabaseService
import com.allelin.common.db.dao.OnlineCartDbManager
import com.allelin.common.db.entity.OnlineCartEntity
import com.allelin.common.di.modules.OnlineCart
import com.allelin.common.di.modules.from

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OnlineCartDatabaseService(private val cartDatabase: OnlineCartDbManager) :
    DatabaseService<OnlineCart> {
    override val read: Observable<OnlineCart>
        get() = cartDatabase.defaultValueAsObservable.map { OnlineCart.from(it) }

    override val readSingle: Single<OnlineCart>
        get() = read.firstOrError()


    override fun write(input: OnlineCart?) {
        // A null cart is ignored, so nothing is inserted.
        input?.let { cartDatabase.insert(OnlineCartEntity.from(it)) }
    }

    override fun count(): Observable<Int> = cartDatabase.count().toObservable()

    override fun writeWithUpdates(mutator: (OnlineCart) -> (OnlineCart)): Observable<OnlineCart> {
        // Only the first stored cart is taken, and an empty stream ends in an error. The mutated
        // value is written before it is emitted. The io scheduler keeps the database access off
        // the subscriber's thread.
        return read.firstOrError()
                .map { mutator.invoke(it) }
                .doOnSuccess { write(it) }
                .toObservable().subscribeOn(Schedulers.io())
    }
}
