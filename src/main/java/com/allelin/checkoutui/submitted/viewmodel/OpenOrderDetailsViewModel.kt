/*
 * Holds a submitted order's price summary and turns taps on the estimated total and the points row
 * into streams. It fixes one fee and one fee title from the fulfillment type at construction. Each
 * tap emits Unit through a publish subject, so only observers already subscribed see it.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.teldara.pcxcore.R
import com.allelin.checkoutui.viewmodel.PromoCode
import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenOrderDetailsViewModel(
    val fulfillmentType: FulfillmentType?,
    val numberOfItems: Int,
    val subtotal: String,
    private val pickupFee: String,
    private val courierFee: String,
    val shippingFee: String,
    val tax: String,
    val promotionCodes: List<PromoCode>,
    val estimatedTotal: String,
    val pcoPoints: String
) : OpenOrderConfirmationItemViewModel() {
    /**
     * Computed once from the list given at construction; it is true when at least one promo code
     * is present.
     */
    val hasPromotion: Boolean = promotionCodes.isNotEmpty()
    val estimatedTotalSubject = PublishSubject.create<Unit>()
    val pcOptimumSubject = PublishSubject.create<Unit>()
    val estimatedTotalClickedObservable: Observable<Unit> = estimatedTotalSubject.hide()
    val pcOptimumClickedObservable: Observable<Unit> = pcOptimumSubject.hide()
    val fulfillmentFee: String

    fun estimatedTotalClicked() = estimatedTotalSubject.onNext(Unit)

    fun pcOptimumClicked() = pcOptimumSubject.onNext(Unit)

    val fulfillmentFeeTitleAccessor: StringResourceAccessor

    init {
        // A pickup type selects pickupFee, any other non-null type selects courierFee, and a null
        // type falls back to pickupFee.
        fulfillmentFee = fulfillmentType?.let {
            (if (it == FulfillmentType.pickup) pickupFee else courierFee) ?: pickupFee
        } ?: pickupFee
        fulfillmentFeeTitleAccessor = StringResourceAccessor(
            when (fulfillmentType) {
                // A null type shares the pickup title, which matches the pickupFee fallback above.
                FulfillmentType.pickup, null -> R.string.order_details_price_section_pickup
                else -> R.string.order_details_price_section_delivery
            }
        )
    }
}
