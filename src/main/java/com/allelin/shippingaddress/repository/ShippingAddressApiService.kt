/*
 * Declares the remote calls the repository relies on: fetching addresses, creating or updating
 * one, and looking one up by id. Both create and update emit an address list rather than the
 * single saved address.
 */
package com.allelin.shippingaddress.repository

import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.UpdateShippingAddressModification
import io.reactivex.Maybe
import io.reactivex.Observable

interface ShippingAddressApiService {

  fun getShippingAddresses(): Observable<List<IShippingAddress>>

  fun createShippingAddress(request: CreateShippingAddressModification): Observable<List<IShippingAddress>>

  fun updateShippingAddress(request: UpdateShippingAddressModification): Observable<List<IShippingAddress>>

  /**
   * The Maybe lets the lookup finish empty when no address matches.
   */
  fun getById(id: String): Maybe<IShippingAddress>
}
