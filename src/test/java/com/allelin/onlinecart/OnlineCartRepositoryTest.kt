package com.allelin.onlinecart

import com.allelin.cart.CartModification
import com.allelin.cart.CartStatus
import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.modifications.AddPromoCodeModification
import com.allelin.onlinecart.modifications.PromoCodeException
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class OnlineCartRepositoryTest {

    private class Database(initial: IOnlineCart) : DatabaseService<IOnlineCart> {
        private val carts = BehaviorSubject.createDefault(initial)
        val stored: IOnlineCart? get() = carts.value
        override val read: Observable<IOnlineCart> get() = carts
        override val readSingle: Single<IOnlineCart> get() = read.firstOrError()
        override fun write(input: IOnlineCart?) { input?.let(carts::onNext) }
        override fun count(): Observable<Int> = Observable.just(1)
        override fun writeWithUpdates(mutator: (IOnlineCart) -> IOnlineCart) = read.take(1).map(mutator).doOnNext(::write)
    }

    private class Service(val syncResponse: () -> SyncResponse) : OnlineCartService {
        override fun sync(request: SyncRequest): Observable<SyncResponse> = Observable.fromCallable(syncResponse)
        override fun dryRunSync(request: SyncRequest): Observable<SyncResponse> = sync(request)
        override fun createCheckout(): Observable<IOnlineCart> = Observable.empty()
        override fun completeCheckout(): Observable<CompleteCheckoutResponse> = Observable.empty()
        override fun heartbeat(id: String): Observable<Date> = Observable.empty()
        override fun setGetCartFailedCallback(callback: () -> Observable<Boolean>) = Unit
        override fun getCart(): Observable<IOnlineCart> = Observable.empty()
        override fun createCart(): Observable<IOnlineCart> = Observable.empty()
    }

    private val syncRequests = PublishSubject.create<SyncRequest>()

    private fun repository(database: Database, service: Service) = OnlineCartRepository(
        database, service,
        object : OnlineShippingOptionService {
            override fun getShippingOptions(): Observable<List<CartShippingOption>> = Observable.empty()
        },
        object : ICartSyncRequestUseCase {
            override val syncRequest: Observable<SyncRequest> = syncRequests
        }
    )

    @Test
    fun syncStoresTheServerCartAndPublishesKnownErrorCodes() {
        val serverCart = TestCart(listOf(order(FulfillmentType.pickup, groceryEntry("a", 1))), id = "server")
        val database = Database(TestCart(emptyList()))
        val repository = repository(database, Service {
            SyncResponse(serverCart, listOf(
                SyncError("0022", "locker full", null),
                SyncError("0018", "out of stock", "a"),
                SyncError("9999", "ignored", null)
            ))
        })
        val errors = repository.errors.test()

        repository.sync.test()
        syncRequests.onNext(SyncRequest())

        assertEquals("server", database.stored!!.id)
        val published = errors.values()
        assertEquals(2, published.size)
        assertTrue(published[0] is LockerCapacityExceeded)
        assertEquals("a", (published[1] as ItemDroppedFromCartException).message)
    }

    @Test
    fun rejectedPromoCodeFailsTheUpdateAndLeavesTheStoredCart() {
        val local = TestCart(emptyList())
        val database = Database(local)
        val repository = repository(database, Service {
            SyncResponse(TestCart(emptyList(), id = "other"), listOf(SyncError("0001", "bad code", null)))
        })

        repository.update(AddPromoCodeModification("SAVE10")).test().assertError(PromoCodeException::class.java)
        assertEquals(local, database.stored)
    }

    @Test
    fun timeSlotExpiresOnlyWhenTheSameLocationLosesItsSlot() {
        fun pickupCart(location: String, start: Date?, end: Date?) = TestCart(listOf(Order(
            "i", "o", listOf(groceryEntry("a", 1)),
            Fulfillment(FulfillmentType.pickup, OnlineBooking("b", start, end, null, null, "Store", null, null, null, location)),
            emptyList(), "vendor", null, emptyList(), CartStatus.OPEN,
            order(FulfillmentType.pickup).totals, null
        )))
        val database = Database(pickupCart("L1", Date(0), Date(3_600_000)))
        val expired = repository(database, Service { throw AssertionError() }).timeSlotExpired().test()

        database.write(pickupCart("L2", null, null))
        expired.assertValueCount(0)
        database.write(pickupCart("L2", Date(0), Date(3_600_000)))
        database.write(pickupCart("L2", null, null))
        expired.assertValueCount(1)
    }

    @Test(expected = IllegalStateException::class)
    fun unknownModificationIsRefused() {
        val repository = repository(Database(TestCart(emptyList())), Service { throw AssertionError() })
        repository.update(object : CartModification<IOnlineCart, IOnlineCart> {
            override fun writeUpdates(cart: IOnlineCart) = cart
        })
    }
}
