/*
 * Supplies an RxJava stream of preferred store details whose emissions may be null.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.Observable

interface IFulfillmentCustomerPreferenceDataSource {
    fun getPreferredStoreDetails(): Observable<PreferredFulfillmentDetails?>
}
