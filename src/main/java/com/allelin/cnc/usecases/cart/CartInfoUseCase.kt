/*
 * Turns the online cart stream into a stream of cart summaries that combine the cart id, the
 * customer pcid and details of the pickup location tied to the cart. Each distinct cart emission
 * switches to a fresh location lookup, so a new cart cancels the previous lookup and only the
 * newest cart's location drives output.
 */
package com.allelin.cnc.usecases.cart

import com.allelin.domain.productGrocery.models.CartInfoModel
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.groceryOrders
import com.allelin.repositories.IPickupLocationRepository

import io.reactivex.Observable

class CartInfoUseCase(
    private val onlineCartRepository: IOnlineCartRepository,
    private val pickupLocationRepository: IPickupLocationRepository
) : ICartInfoUseCase {

    override fun getCartInfo(): Observable<CartInfoModel> =
        onlineCartRepository
            .cart()
            .distinctUntilChanged()
            .switchMap {
                // Only the first grocery order's location is consulted; any later orders are
                // ignored.
                val firstOrder = it.groceryOrders.firstOrNull()
                if (firstOrder != null) {
                    pickupLocationRepository.getPickupLocation(firstOrder.locationId, false)
                        .distinctUntilChanged()
                        .map { location ->
                            CartInfoModel(
                                it.id,
                                location.isShoppable,
                                location.storeBannerId,
                                it.customer.pcid,
                                location.pickupType,
                                location.storeId
                            )
                        }
                } else {
                    // With no order, the cart is reported shoppable, with no banner, pickup type
                    // or store.
                    Observable.just(CartInfoModel(it.id, true, null, it.customer.pcid, null, null))
                }
            }
}
