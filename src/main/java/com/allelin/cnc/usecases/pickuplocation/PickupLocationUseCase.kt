/*
 * Produces the pickup locations for a store locator, relative to a given current store. It
 * combines the full location list, predicates built from the banner and three boolean preferences,
 * and the current store's own record, and a change in any of these re-runs the pipeline. The
 * current store is excluded, every predicate must pass, an optional distance cap applies, and
 * results come nearest first, computed lazily each time the emitted Sequence is iterated.
 */
package com.allelin.cnc.usecases.pickuplocation

import com.allelin.cnc.viewmodel.StoreLocatorViewModel
import com.allelin.common.db.entity.PickupLocation
import com.allelin.common.ui.IBannerManager
import com.allelin.common.util.LDRxPreferences
import com.allelin.common.util.LDUtilities
import com.allelin.common.util.Predicate
import com.allelin.repositories.IPickupLocationRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class PickupLocationUseCase(
    private val repository: IPickupLocationRepository,
    private val bannerManager: IBannerManager,
    private val preferences: LDRxPreferences
) : IPickupLocationUseCase {

    /**
     * Rebuilds the predicate list whenever the banner or any of the three preference flags
     * changes; nothing emits until all four sources have emitted once.
     */
    private fun getFilters(filterType: StoreLocatorViewModel.FilterType): Observable<List<Predicate<PickupLocation>>> =
        Observables.combineLatest(
            bannerManager.bannerAsObservable,
            preferences.getBoolean("cnc_secret_code_entered", false),
            preferences.getBoolean("cnc_shop_scan_only_spokes", false),
            preferences.getBoolean("only_show_sns_stores", false)
        ) { banner, secretCodeWasEntered, showShopScanOnlySpokes, onlyShowShopScanStores ->
            filterType.getPredicates(banner, secretCodeWasEntered, showShopScanOnlySpokes, onlyShowShopScanStores)
        }

    /**
     * combineLatest waits until the location list, the filters and the current location have each
     * emitted, so without a current store record nothing is emitted.
     */
    override fun getPickupLocations(
        currentStoreId: String,
        filterType: StoreLocatorViewModel.FilterType,
        maxDistance: Float?
    ): Observable<Sequence<PickupLocation>> =
        repository
            .getPickupLocation(currentStoreId)
            .share()
            .let { currentLocationObs ->
                Observables
                    .combineLatest(
                        repository.getPickupLocations(),
                        getFilters(filterType),
                        currentLocationObs
                    ) { locations, filters, currentLocation ->
                        locations
                            .asSequence()
                            .filter { it.locationId != currentStoreId }
                            .filter {
                                // ANDs all predicates without short-circuiting, so each one runs,
                                // and an empty list keeps the location.
                                var result = true
                                filters.forEach { filter ->
                                    result = result and filter.apply(it)
                                }
                                result
                            }
                            .filter {
                                // A null or non-positive cap turns the distance filter off; with a
                                // cap of 5, a location at distance 3.2 is kept and one at 7 is
                                // dropped.
                                if (maxDistance != null && maxDistance > 0.0f) {
                                    val distance = LDUtilities.getDistanceToPickupLocationInKM(
                                        it.geoPoint, currentLocation.geoPoint
                                    )
                                    val meetsDistanceCriteria = distance <= maxDistance
                                    meetsDistanceCriteria
                                } else {
                                    true
                                }
                            }
                            .sortedWith(Comparator { a, b ->
                                val distanceA = LDUtilities.getDistanceToPickupLocationInKM(
                                    a.geoPoint, currentLocation.geoPoint
                                )
                                // Both distances are recomputed on every comparison rather than
                                // cached per location.
                                val distanceB = LDUtilities.getDistanceToPickupLocationInKM(
                                    b.geoPoint, currentLocation.geoPoint
                                )
                                distanceA.compareTo(distanceB)
                            })
                    }
                    .share()
            }
}
