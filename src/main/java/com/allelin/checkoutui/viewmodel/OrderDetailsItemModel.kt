/*
 * Holds one fulfillment group's summary for the order details card and picks, from its fulfillment
 * type, the string resources for the section title and fee label. Both accessors are computed at
 * construction, so a copy with another type gets matching labels.
 */
package com.allelin.checkoutui.viewmodel

import com.teldara.pcxcore.R
import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import java.math.BigDecimal

data class OrderDetailsItemModel(
    val fulfillmentType: FulfillmentType,
    val numberOfItems: Int,
    val subtotal: String,
    val fulfillmentFee: BigDecimal
) {
    val fulfillmentTitleAccessor: StringResourceAccessor = StringResourceAccessor(
        when (fulfillmentType) {
            // Delivery takes the marketplace section title, while courier takes the delivery-items
            // title.
            FulfillmentType.delivery -> R.string.cart_section_header_marketplace_title
            FulfillmentType.pickup -> R.string.cart_section_header_pickup_items
            FulfillmentType.courier -> R.string.cart_section_header_delivery_items
        }
    )
    val fulfillmentFeeTitleAccessor: StringResourceAccessor = StringResourceAccessor(
        when (fulfillmentType) {
            FulfillmentType.delivery -> R.string.checkout_summary_label_shipping_fee
            FulfillmentType.pickup -> R.string.checkout_summary_label_pickup_fee
            FulfillmentType.courier -> R.string.checkout_summary_label_GroceryCourier_fee
        }
    )
}
