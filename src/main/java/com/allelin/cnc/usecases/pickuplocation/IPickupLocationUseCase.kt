/*
 * Contract for streaming pickup locations, filtered by a store-locator filter type and an optional
 * distance from the current store.
 */
package com.allelin.cnc.usecases.pickuplocation

import com.allelin.cnc.viewmodel.StoreLocatorViewModel
import com.allelin.common.db.entity.PickupLocation

import io.reactivex.Observable

interface IPickupLocationUseCase {
    fun getPickupLocations(
        currentStoreId: String,
        filterType: StoreLocatorViewModel.FilterType,
        maxDistance: Float?
    ): Observable<Sequence<PickupLocation>>
}
