/*
 * Combines serviceability data, preferred fulfillment details and an empty-cart flag into the
 * delivery item view model for the current state. The serviceability state picks the view model.
 * For the Unavailable, Available and Applied states, a null postal code or store id becomes an
 * empty string.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.Function3

class ChooseFulfillmentViewModelInitInlinedCombineLatestDeliveryClosure : Function3<ServiceabilityData, PreferredFulfillmentDetails, Boolean,
        FulfillmentItemViewModel> {

    override fun apply(serviceabilityData: ServiceabilityData,
                       preferredFulfillmentDetails: PreferredFulfillmentDetails,
                       emptyCart: Boolean): FulfillmentItemViewModel {

        return when (serviceabilityData.state) {
            ServiceabilityState.Unavailable -> DeliveryUnavailableStateViewModel(serviceabilityData.postalCode ?: "",
                    emptyCart)
            ServiceabilityState.Available -> DeliveryAvailableStateViewModel(serviceabilityData.postalCode ?: "",
                    serviceabilityData.storeId ?: "")
            ServiceabilityState.Applied -> DeliveryAppliedStateViewModel(serviceabilityData.postalCode ?: "",
                    serviceabilityData.storeId ?: "", serviceabilityData.startTime,
                    serviceabilityData.endTime)
            else -> {
                if (serviceabilityData.postalCode.isNullOrEmpty() && !preferredFulfillmentDetails.postalCode.isNullOrEmpty()) {
                    DeliveryPreferredStateViewModel(preferredFulfillmentDetails.postalCode)
                } else {
                    // The postal code may still be null or empty here.
                    DeliveryInitialStateViewModel(serviceabilityData.postalCode)
                }
            }
        }
    }
}
