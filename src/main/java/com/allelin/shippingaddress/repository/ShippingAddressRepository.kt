/*
 * Serves shipping addresses by forwarding calls to ShippingAddressApiService, and serves regions
 * from a local list. All writes pass through update, which picks the service call by the
 * modification's subtype. addAddress and refreshAddresses are built on update and getAll.
 */
package com.allelin.shippingaddress.repository

import com.allelin.shippingaddress.getShippingRegionList
import com.allelin.shippingaddress.model.CreateShippingAddressModification
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressModification
import com.allelin.shippingaddress.model.ShippingRegion
import com.allelin.shippingaddress.model.UpdateShippingAddressModification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ShippingAddressRepository(
    private val service: ShippingAddressApiService
) : IShippingAddressRepository {

  override fun getAll(): Observable<List<IShippingAddress>> {
    return service.getShippingAddresses()
  }

  override fun update(modification: ShippingAddressModification): Observable<List<IShippingAddress>> {
    // This when has no else, so it compiles only while every subtype of the modification type is
    // listed here; a new subtype needs its own branch.
    return when (modification) {
      is CreateShippingAddressModification -> service.createShippingAddress(modification)
      is UpdateShippingAddressModification -> service.updateShippingAddress(modification)
    }
  }

  override fun getShippingRegions(): Observable<List<ShippingRegion>> {
    // Emits the region list once, then completes.
    return Observable.just(getShippingRegionList())
  }

  /**
   * Saves a new address through the create call and emits the address list the service returns.
   */
  override fun addAddress(address: ShippingAddress): Single<List<IShippingAddress>> {
    return update(CreateShippingAddressModification(
        firstName = address.firstName,
        lastName = address.lastName,
        addressLine1 = address.streetAddress,
        addressLine2 = address.unit,
        city = address.city,
        province = address.regionIsoCode,
        postalCode = address.postalCode,
        country = address.countryIsoCode,
        primary = address.default,
        phoneNumber = address.phoneNumber,
        deliveryInstructions = address.deliveryInstructions
    )).firstOrError()
  }

  /**
   * Reloads the saved addresses from the service, completing once they have arrived.
   */
  override fun refreshAddresses(): Completable {
    // take(1) lets this complete after the first list even if the service stream stays open; the
    // list itself is discarded.
    return getAll().take(1).ignoreElements()
  }
}
