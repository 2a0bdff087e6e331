/*
 * Declares the reactive source of customer data. Reads are Observable properties, and both writes
 * return Observables carrying their outcome, so callers subscribe to get results.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.pcxcore.interfaces.ICustomerPreferences
import com.allelin.pcxcore.interfaces.ICustomerPreferencesResponse

import io.reactivex.Observable

interface DataService {

    val isInPCOptimum: Observable<Boolean>

    val pcOptimumPointsBalance: Observable<Int>

    val phoneNumber: Observable<String>

    val customerPreferences: Observable<ICustomerPreferencesResponse>

    /**
     * Only the phone number is updated here; preferences are saved through
     * saveCustomerPreferences.
     */
    fun updateProfile(phoneNumber: String): Observable<Boolean>

    /**
     * Saves the provided customer preferences to the preferences data source.
     */
    fun saveCustomerPreferences(preferences: ICustomerPreferences): Observable<ICustomerPreferencesResponse>
}
