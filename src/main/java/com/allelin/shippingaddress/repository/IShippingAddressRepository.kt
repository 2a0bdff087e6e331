/*
 * Declares the contract for reading, creating, updating and reloading shipping addresses and for
 * listing shipping regions, as RxJava streams.
 */
package com.allelin.shippingaddress.repository

import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.ShippingRegion
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IShippingAddressRepository {

  fun getAll(): Observable<List<IShippingAddress>>

  /**
   * Accepts either a create or an update modification and emits the resulting address list.
   */
  fun update(modification: ShippingAddressModification): Observable<List<IShippingAddress>>

  fun getShippingRegions(): Observable<List<ShippingRegion>>

  fun addAddress(address: ShippingAddress): Single<List<IShippingAddress>>

  fun refreshAddresses(): Completable
}
