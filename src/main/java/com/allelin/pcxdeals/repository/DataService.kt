package com.allelin.pcxdeals.repository

import com.allelin.pcxdeals.viewmodel.DealTile

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Represents a service that provides data for L1 Deals module.
 */
interface DataService {
    /**
     * Emits the full tile list each time, and the list replaces the previous one.
     */
    val dealTile: Observable<ArrayList<DealTile>>
    val userHasPcoAccount: Observable<Boolean>
    fun getIsLoading(): Observable<Boolean>
    fun refreshNavigationInfo()
}
