/*
 * Supplies the list of cart shipping options as an RxJava Observable.
 */
package com.allelin.onlinecart

import io.reactivex.Observable

interface OnlineShippingOptionService {
    fun getShippingOptions(): Observable<List<CartShippingOption>>
}
