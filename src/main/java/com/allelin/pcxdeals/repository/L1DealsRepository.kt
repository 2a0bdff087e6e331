/*
 * Forwards deal tiles, the account flag, loading state and refresh calls to the DataService; each
 * property getter re-reads the service on every access.
 */
package com.allelin.pcxdeals.repository

import com.allelin.pcxdeals.viewmodel.DealTile

import io.reactivex.Observable

import java.util.ArrayList

/**
 * L1 Deals repository
 */
class L1DealsRepository(private val service: DataService) {
    val dealsTileObservable: Observable<ArrayList<DealTile>>
        get() =  service.dealTile
    val userHasPcoAccount: Observable<Boolean>
        get() = service.userHasPcoAccount

    fun getIsLoading(): Observable<Boolean> = service.getIsLoading()

    fun refreshNavigationInfo () = service.refreshNavigationInfo()
}
