package com.allelin.shippingaddress.repository

import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.ShippingRegion
import io.reactivex.Observable

/**
 * update takes both create and update modifications and emits the resulting address list.
 * getShippingRegions has no remote call of its own.
 */
interface IShippingAddressRepository {

  fun getAll(): Observable<List<IShippingAddress>>

  fun update(modification: ShippingAddressModification): Observable<List<IShippingAddress>>

  fun getShippingRegions(): Observable<List<ShippingRegion>>
}
