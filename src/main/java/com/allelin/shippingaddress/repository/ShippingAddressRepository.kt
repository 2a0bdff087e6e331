package com.allelin.shippingaddress.repository

import com.allelin.shippingaddress.getShippingRegionList
import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.ShippingRegion
import com.allelin.shippingaddress.model.UpdateShippingAddressModification
import io.reactivex.Observable

class ShippingAddressRepository(
    private val service: ShippingAddressApiService
) : IShippingAddressRepository {

  override fun getAll(): Observable<List<IShippingAddress>> {
    return service.getShippingAddresses()
  }

  override fun update(modification: ShippingAddressModification): Observable<List<IShippingAddress>> {
    // The when has no else branch, so it compiles only while these two are the only subtypes of
    // ShippingAddressModification. Adding a subtype means adding a branch here.
    return when (modification) {
      is CreateShippingAddressModification -> service.createShippingAddress(modification)
      is UpdateShippingAddressModification -> service.updateShippingAddress(modification)
    }
  }

  /**
   * Regions come from a local list and no service call is made; Observable.just emits it once,
   * then completes.
   */
  override fun getShippingRegions(): Observable<List<ShippingRegion>> {
    return Observable.just(getShippingRegionList())
  }
}
