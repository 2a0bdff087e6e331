/*
 * Keeps an online cart consistent between a local database and a remote service using RxJava
 * streams. Reads come from the database once it holds a cart and fall back to the service when it
 * is empty. Carts returned by sync, refresh, create and checkout are written back to the database.
 * Modifications are dispatched by their concrete type, and failures are sorted into an error
 * subject that subscribers read through errors. A heartbeat compares the server's time with the
 * local cart and pushes locally modified entries when the local copy is older.
 */
package com.allelin.onlinecart

import com.allelin.cart.CartModification
import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.modifications.AddPromoCodeModification
import com.allelin.onlinecart.modifications.BookingModification
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.onlinecart.modifications.CartEntrySubstitutionModification
import com.allelin.onlinecart.modifications.ChangePaymentCardModification
import com.allelin.onlinecart.modifications.ClearCartModification
import com.allelin.onlinecart.modifications.InstantBulkEntriesModification
import com.allelin.onlinecart.modifications.LocalBulkEntriesModification
import com.allelin.onlinecart.modifications.RemovePromoCodeModification
import com.allelin.onlinecart.modifications.ShippingAddressModification
import com.allelin.onlinecart.modifications.ShippingOptionModification
import com.allelin.onlinecart.modifications.UpdateCourierModification
import com.allelin.onlinecart.modifications.UpdateInstructionsModification
import com.allelin.onlinecart.usecases.ICartSyncRequestUseCase

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class OnlineCartRepository(
    override val database: DatabaseService<IOnlineCart>,
    override val service: OnlineCartService,
    val shippingOptionService: OnlineShippingOptionService,
    val syncRequestUseCase: ICartSyncRequestUseCase
) : IOnlineCartRepository {
    override fun getShippingOptions(): Observable<List<CartShippingOption>> {
        return shippingOptionService.getShippingOptions()
    }

    /**
     * Emits the service cart every time, but writes it locally only when the local copy is older
     * or belongs to a different cart id. Because of withLatestFrom, service emissions are dropped
     * until database.read has emitted at least once.
     */
    override fun refresh(): Observable<IOnlineCart> {
        return service.getCart()
            .observeOn(Schedulers.io())
            .withLatestFrom(database.read)
            .doOnNext {
                // For example, a local cart stamped T1 against a remote one stamped T2 later than
                // T1 gets overwritten, while an equal stamp with the same id leaves the database
                // untouched.
                if (it.second.modifiedTime.before(it.first.modifiedTime) || it.second.id != it.first.id) {
                    database.write(it.first)
                }
            }
            .map { it.first }
    }

    override fun cart(): Observable<IOnlineCart> {
        return cart
    }

    override fun save(cart: IOnlineCart): Observable<IOnlineCart> {
        return database.writeWithUpdates(OnlineCartRepositorySaveClosure(cart))
    }

    /**
     * Emits nothing when a cart already exists; a service cart is created and stored only while
     * the database count is zero.
     */
    override fun create(): Observable<IOnlineCart> {
        return database.count()
            .filter { it == 0 }
            .switchMap { service.createCart() }
            .doOnNext { database.write(it) }
    }

    /**
     * The quantity and local bulk modifications touch only the database, and every other listed
     * type also calls the service. An unlisted type throws here synchronously, so the doOnError
     * below never sees that exception.
     */
    override fun update(modification: CartModification<IOnlineCart, IOnlineCart>): Observable<IOnlineCart> {
        val observable = when (modification) {
            is CartEntryQuantityModification -> modification.perform(database)
            is CartEntrySubstitutionModification -> modification.perform(service, database)
            is BookingModification -> modification.perform(service, database)
            is ShippingAddressModification -> modification.perform(service, database)
            is ShippingOptionModification -> modification.perform(service, database)
            is AddPromoCodeModification -> modification.perform(service, database)
            is RemovePromoCodeModification -> modification.perform(service, database)
            is ClearCartModification -> modification.perform(service, database)
            is UpdateInstructionsModification -> modification.perform(service, database)
            is ChangePaymentCardModification -> modification.perform(service, database)
            is InstantBulkEntriesModification -> modification.perform(service, database)
            is UpdateCourierModification -> modification.perform(service, database)
            is LocalBulkEntriesModification -> modification.perform(database)
            else -> throw IllegalStateException("No function for given modification object")
        }

        // Known failures are forwarded to the error subject as a side effect, and the error still
        // propagates to the subscriber.
        return observable.doOnError {
            generateErrors(it)
            it.printStackTrace()
        }
    }

    override fun timeSlotExpired(): Observable<Unit> {
        // Each database emission is folded into a pair that starts as no cart and false. Only
        // pairs accepted by the expiry filter closure turn into a Unit signal.
        return database.read
            .scan(Pair<IOnlineCart?, Boolean>(null, false), OnlineCartRepositoryTimeSlotExpiredCheckClosure)
            .filter(OnlineCartRepositoryTimeSlotExpiredIsExpiredClosure)
            .map(OnlineCartRepositoryTimeSlotExpiredSignalClosure)
    }

    override fun delete(): Observable<Boolean> {
        TODO("not implemented")
    }

    override fun createCheckout(): Observable<IOnlineCart> {
        // A successful checkout cart replaces the stored cart, and failures are classified like
        // update failures.
        return service.createCheckout()
            .doOnNext { database.write(it) }
            .doOnError { generateErrors(it) }
    }

    override fun completeCheckout(): Observable<CompleteCheckoutResponse> {
        // Waits for one database read before calling the service; the value that was read is not
        // passed on.
        return database.readSingle.flatMapObservable {
            service.completeCheckout()
        }
    }

    /**
     * As a BehaviorSubject, it replays the most recent error to each new subscriber.
     */
    private val errorSubject = BehaviorSubject.create<OnlineCartException>()

    override fun generateError(error: OnlineCartException) {
        errorSubject.onNext(error)
    }

    // TODO: Implement
    override val unavailableProducts: Observable<List<RestrictedProduct>>
        get() = Observable.just(
            listOf(
                RestrictedProduct("Banana", "$2", "https://sophosnews.files.wordpress.com/2016/01/banana.jpg?w=780&h=408&crop=1"),
                RestrictedProduct("Apple", "$5", "https://sophosnews.files.wordpress.com/2016/01/banana.jpg?w=780&h=408&crop=1")
            )
        )

    /**
     * Gathers every entry flagged as modified across all orders into one bulk modification, tagged
     * with its order's fulfillment type. The offer id comes from the grocery offer, or from the
     * marketplace offer's nested offer, and other offer types give an empty id.
     */
    private fun forceSync(localCart: IOnlineCart): Observable<IOnlineCart> {
        val entryModifications = ArrayList<EntryModification>()
        localCart.orders.forEach { order ->
            val changedEntries = order.entries.filter {
                it.modified
            }.map {
                EntryModification(
                    when (it.offer) {
                        is GroceryOffer -> it.offer.id
                        is MarketplaceOffer -> it.offer.offer.offerId
                        else -> ""
                    },
                    order.fulfillment.type,
                    it.quantity,
                    it.substitutionPreferences?.substitutionAllowed,
                    it.substitutionPreferences?.comment
                )
            }
            entryModifications.addAll(changedEntries)
        }
        // Routed through update, so the bulk request's failures also reach the error subject.
        return update(InstantBulkEntriesModification(entryModifications))
    }

    /**
     * Forwards only these four exception types; any other throwable is ignored here.
     */
    private fun generateErrors(throwable: Throwable) {
        when (throwable) {
            is ItemDroppedFromCartException -> {
                generateError(
                    throwable
                )
            }
            is LockerCapacityExceeded -> {
                generateError(
                    throwable
                )
            }
            is DeliveryCapacityExceeded -> {
                generateError(
                    throwable
                )
            }
            is RemovedEntriesException -> {
                generateError(
                    throwable
                )
            }
        }
    }

    override val isSyncing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Cold until subscribed. switchMap drops the response of an in-flight sync when a newer
     * request arrives, and each response's cart is stored before its errors are examined.
     */
    override val sync: Observable<Unit> =
        syncRequestUseCase.syncRequest
            .switchMap { service.sync(it) }
            .doOnNext { database.write(it.cart) }
            .doOnNext {
                // A null error list means no errors were reported; unrecognised codes are ignored.
                it.errors?.forEach { errorItem ->
                    when (OnlineCartErrorCode.fromCode(errorItem.code)) {
                        OnlineCartErrorCode.LockerCapacityExceeded -> generateError(
                            LockerCapacityExceeded(
                                errorItem.message
                            )
                        )
                        // Out-of-stock and invalid items are both reported as a dropped item,
                        // carrying the field name, code and message.
                        OnlineCartErrorCode.ItemOutOfStock, OnlineCartErrorCode.ItemInvalid -> {
                            generateError(
                                ItemDroppedFromCartException(
                                    errorItem.fieldName,
                                    errorItem.code,
                                    errorItem.message
                                )
                            )
                        }
                        OnlineCartErrorCode.DeliveryCapacityExceeded -> {
                            generateError(
                                DeliveryCapacityExceeded()
                            )
                        }
                        else -> {
                            // Do nothing for now
                        }
                    }
                }
            }
            .map(OnlineCartRepositorySyncIgnoreResponseClosure)

    /**
     * Relies on errorSubject being initialised earlier in declaration order; otherwise this would
     * capture null.
     */
    override val errors: Observable<OnlineCartException> = errorSubject

    /**
     * Cart fetched from the service when the database holds none, otherwise read from the database
     */
    private val cart =
        database.count()
            .switchMap {
                if (it == 0) {
                    service.getCart()
                        .observeOn(Schedulers.io())
                        .doOnNext { cart -> database.write(cart) }
                } else {
                    database.read
                }
            }

    /**
     * Must stay below cart, because property initialisers run in declaration order. A force sync
     * fires only when the local modifiedTime is earlier than the time returned by the heartbeat.
     */
    override val heartBeat: Observable<Unit> = cart.switchMap { service.heartbeat(it.id) }
        .withLatestFrom(database.read)
        .filter { it.second.modifiedTime.before(it.first) }
        .map { it.second }
        .switchMap {
            // A failed force sync ends quietly in an observable that never emits, so the heartbeat
            // stream survives; the failure has already reached the error subject through update.
            forceSync(it).onErrorResumeNext(Observable.never())
        }
        .map {}
}
