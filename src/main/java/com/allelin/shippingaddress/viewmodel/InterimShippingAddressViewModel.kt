package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.repository.IShippingAddressRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class InterimShippingAddressViewModel(
        private val shippingAddressRepository: IShippingAddressRepository,
        private val onlineCartRepository: IOnlineCartRepository
) {

    /**
     * Assigned only in init; reading it earlier throws.
     */
    lateinit var hasShippingAddresses: Observable<Boolean>

    fun init(source: IShippingAddressViewModelSource) {

        // Derives a postal code from the cart's courier orders, using "" when there is none.
        val courierPostalCode = onlineCartRepository
                .cart()
                .map {
                    // Only courier orders that have entries count; the first one supplies the
                    // postal code.
                    it.orders.filter { order -> order.fulfillment.type == FulfillmentType.courier && order.entries.isNotEmpty() }
                }.map { orders ->
                    if (orders.isEmpty()) {
                        ""
                    } else {
                        orders.first().fulfillment?.courier?.deliveryAddress?.postalCode ?: ""
                    }
                }
                .defaultIfEmpty("")

        // With a courier postal code, only addresses matching it count
        hasShippingAddresses = source.reload
                .switchMap { shippingAddressRepository.getAll() }
                .withLatestFrom(courierPostalCode) { shippingAddressList: List<IShippingAddress>, postalCode: String ->
                    when {
                        postalCode.isNotEmpty() -> shippingAddressList.any { it.postalCode == postalCode }
                        else -> shippingAddressList.any()
                    }
                }
                .onErrorReturn { false }
    }
}
