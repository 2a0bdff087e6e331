/*
 * Product-page data access over Rx: the fulfillment type, product lookup by id, and applying a
 * cart modification that emits the updated online cart.
 */
package com.allelin.pdp.viewmodels

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.OnlineCartModification
import com.allelin.pdp.interfaces.IProductDetails

import io.reactivex.Observable

interface IProductDetailsRepository {
    fun getFulfillmentType(): Observable<FulfillmentType>
    /**
     * Emits a list, so a caller that takes its first element must handle an empty result.
     */
    fun getProductByID(id: String): Observable<List<IProductDetails>>
    fun update(modification: OnlineCartModification<IOnlineCart>): Observable<IOnlineCart>
}
