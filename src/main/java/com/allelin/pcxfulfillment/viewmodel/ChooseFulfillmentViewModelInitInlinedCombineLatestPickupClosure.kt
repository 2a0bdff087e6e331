/*
 * Builds the pickup view model from the cart, using the booking of the first pickup order when one
 * exists. Without a pickup order, the preferred store is shown only when its banner matches the
 * current location banner ignoring case; otherwise an empty pickup view model results.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function3

class ChooseFulfillmentViewModelInitInlinedCombineLatestPickupClosure : Function3<IOnlineCart, PreferredFulfillmentDetails, String,
        PickupViewModel> {

    override fun apply(onlineCart: IOnlineCart, preferredFulfillmentDetails: PreferredFulfillmentDetails,
                       currentLocationBanner: String): PickupViewModel {

        val pickupViewModel = onlineCart.orders
                .filter { order -> order.fulfillment.type == FulfillmentType.pickup }
                .map { order -> PickupViewModel(order.fulfillment.pickupBooking) }.firstOrNull()

        // A null preferred banner never equals the lowercased current banner, so that case falls
        // through to the empty view model.
        return pickupViewModel ?: if (preferredFulfillmentDetails.banner?.toLowerCase()
                        == currentLocationBanner.toLowerCase()) {
            PickupViewModel(preferredStore = preferredFulfillmentDetails)
        } else {
            PickupViewModel()
        }
    }
}
