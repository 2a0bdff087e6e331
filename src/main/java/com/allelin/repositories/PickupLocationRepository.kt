/*
 * Serves pickup locations from the local database and refreshes them from PickupLocationService
 * when they are stale. The shared list stream re-checks on each database emission. An empty table
 * triggers a fetch. Otherwise a fetch runs only when lastFetchTimestamp plus fetchInterval is in
 * the past. fetch waits for requestActivityMonitor to report active and then inserts the results
 * into the database, which makes the list stream emit again. Single-location and timeslot lookups
 * call the network directly, or on a cache miss.
 */
package com.allelin.repositories

import com.allelin.common.api.Response
import com.allelin.common.api.managers.NetworkRequestManager
import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot
import com.allelin.common.api.services.PickupLocationService
import com.allelin.common.db.dao.PickupLocationDbManager
import com.allelin.common.db.entity.PickupLocation
import com.allelin.common.ui.IBannerManager
import com.allelin.common.util.activitytracker.BooleanActivityMonitor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class PickupLocationRepository
@Inject
constructor(
    internal val pickupLocationService: PickupLocationService,
    internal val database: PickupLocationDbManager,
    internal val networkManager: NetworkRequestManager,
    private val bannerManager: IBannerManager
) : IPickupLocationRepository {

    internal val requestActivityMonitor = BooleanActivityMonitor()
    // Starts at 0, so the first check against a non-empty table always counts as stale.
    internal val lastFetchTimestamp = BehaviorSubject.createDefault(0L)
    override val fetchInterval: Long = TimeUnit.HOURS.toMillis(3)

    private val pickupLocations: Observable<List<PickupLocation>> =
        database.getPickupLocationsAsObservable()
            .switchMapMaybe { x ->
                (if (x.isEmpty()) fetch()
                else lastFetchTimestamp
                    .firstOrError()
                    .filter { it + fetchInterval < Date().time }
                    .flatMap { fetch() })
                    .doOnSuccess { lastFetchTimestamp.onNext(Date().time + fetchInterval) }
                    .switchIfEmpty(Maybe.just(x))
            }
            .toObservable()

    override fun getPickupLocations(): Observable<List<PickupLocation>> {
        return pickupLocations
    }

    override fun getPickupLocation(
        locationId: String,
        requiredStoreDetails: Boolean
    ): Observable<PickupLocation> {
        return database.getPickupLocation(locationId)
            .toObservable()
            .switchMap {
                // Falls back to the network when no row matches, or when store details are
                // required but missing; the fetched location is emitted but not written to the
                // database.
                if (it.isEmpty() || (requiredStoreDetails && it[0].storeDetails == null)) {
                    pickupLocationService.getPickupLocation(locationId)
                        .map { x -> PickupLocation.from(x) }
                        .toObservable()
                } else {
                    Observable.just(it[0])
                }
            }
    }

    fun invalidate() {
        database.clear()
    }

    internal fun fetch(): Maybe<List<PickupLocation>> {
        // Takes the first true from the activity monitor, so the request waits until it is active;
        // the list is inserted into the database before the Maybe succeeds.
        return requestActivityMonitor.getIsActiveAsObservable()
            .filter { it }
            .firstOrError()
            .flatMapMaybe {
                pickupLocationService.getPickupLocations(true)
                    .compose(networkManager.networkChain())
                    .compose(Response.unwrapResult())
                    .map { x -> PickupLocation.from(x) }
                    .doOnSuccess { database.insert(it) }
                    .compose(requestActivityMonitor.bindLifecycleToTracker(false))
            }
    }

    // Sends the current banner identifier along with the ids and applies the same network chain
    // and unwrapping as fetch, with no caching.
    override fun getNextAvailableTimeslots(locationIds: Iterable<String>): Observable<PickupLocationNextTimeslot> =
        pickupLocationService.getNextAvailableTimeslots(bannerManager.banner.identifier, locationIds)
            .compose(networkManager.networkChain())
            .compose(Response.unwrapResult())
            .toObservable()
}
