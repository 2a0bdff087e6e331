/*
 * Builds the cart update that sets courier fulfillment from serviceability data. It passes the
 * store id, a shipping address holding only the formatted postal code, and a callback that asks
 * the data source to confirm item changes.
 */
package com.allelin.pcxfulfillment.viewmodel

import ca.allelin.pizazz.component.extension.formatPostalCode

import com.allelin.onlinecart.modifications.ShippingAddressModification
import com.allelin.onlinecart.modifications.UpdateCourierModification

import io.reactivex.functions.Function

internal class ChooseFulfillmentViewModelInitCourierModificationClosure(
    private val source: IFulfillmentPickUpDataSource
) : Function<ServiceabilityData, UpdateCourierModification> {
    /**
     * A missing postal code becomes an empty string. The callback joins its list with newlines,
     * and it requires the pick-up source to also be a delivery data source, or the cast throws.
     */
    override fun apply(serviceability: ServiceabilityData): UpdateCourierModification =
        UpdateCourierModification(
            serviceability.storeId,
            ShippingAddressModification(
                postalCode = serviceability.postalCode?.formatPostalCode() ?: ""
            ),
            {
                (source as IFulfillmentDeliveryDataSource).getConfirmItemChangesObservable(it.joinToString("\n"))
            }
        )
}
