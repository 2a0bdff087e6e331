/*
 * Turns a view's stream of tile clicks into one filtered stream per DealOption and exposes the
 * repository's tiles. Every property starts as Observable.empty() and is replaced only by init, so
 * observers must read them after init runs; each filtered stream subscribes to the view's click
 * source on its own.
 */
package com.allelin.pcxdeals.viewmodel

import com.allelin.pcxdeals.repository.L1DealsRepository

import io.reactivex.Observable

import java.util.ArrayList

/**
 * L1 Deals being viewed.
 */
class L1DealsViewModel(private val repository: L1DealsRepository) {

    var dealsTileObservable: Observable<ArrayList<DealTile>> = Observable.empty()
    var isLoading: Observable<Boolean> = Observable.empty()
    var showPcoEnrollObservable: Observable<DealTile> = Observable.empty()
    var showPcoOffersObservable: Observable<DealTile> = Observable.empty()
    var showDealsListObservable: Observable<DealTile> = Observable.empty()
    var showWeeklyFlyerListObservable: Observable<DealTile> = Observable.empty()
    var showWeeklyFlyerGraphicObservable: Observable<DealTile> = Observable.empty()

    fun init(view: IDealTileClickedObservable) {
        dealsTileObservable = repository.dealsTileObservable
        // Example: a click on a tile whose dealOption is WeeklyFlyer passes only the filter
        // feeding showWeeklyFlyerListObservable, and the map passes that tile on unchanged.
        showPcoEnrollObservable = view.dealTileClickedAsObservable
            .filter { it.dealOption == DealOption.EnrollPco }
            .map { it }

        showPcoOffersObservable = view.dealTileClickedAsObservable
            .filter { it.dealOption == DealOption.OptimumOffers }
            .map { it }

        showDealsListObservable = view.dealTileClickedAsObservable
            .filter { it.dealOption == DealOption.AllDeals }
            .map { it }
        showWeeklyFlyerListObservable = view.dealTileClickedAsObservable
            .filter { it.dealOption == DealOption.WeeklyFlyer }
            .map { it }
        showWeeklyFlyerGraphicObservable = view.dealTileClickedAsObservable
            .filter { it.dealOption == DealOption.PRINT_FLYER }
            .map { it }
    }

    /**
     * Passes the refresh through the repository to the DataService.
     */
    fun refreshNavigationInfo (){
        repository.refreshNavigationInfo()
    }
}
