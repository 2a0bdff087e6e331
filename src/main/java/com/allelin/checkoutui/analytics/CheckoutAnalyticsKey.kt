/*
 * Key names under which checkout analytics data is reported. Each entry is resolved to a string
 * through value.
 */
package com.allelin.checkoutui.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CheckoutAnalyticsKey(private val key: String = "") : IAnalyticsKey {
    /**
     * The key string, including its leading &&, is returned exactly as written.
     */
    Products("&&products"),
    CartCheckout("scCheckout"),
    AssortmentType("assortmentType"),
    PromoCode("promocode"),
    PromoCodeSuccess("promoCodeSuccess"),
    Purchase("purchase"),
    PurchaseID("purchaseID"),
    ParentOrderId("parentOrderId"),
    /**
     * The key differs from the entry name: PlaceOrderCount reports as "placedOrderCount".
     */
    PlaceOrderCount("placedOrderCount"),
    GroceryPlacedOrderCount("groceryPlacedOrderCount"),
    MarketplacePlacedOrderCount("mktPlacedOrderCount"),
    GroceryOrderValue("groceryOrderValue"),
    MarketplaceOrderValue("mktOrderValue"),
    OwnBag("ownBag"),
    AdditionalInformation("additionalInformation"),
    PromocodeDiscount("promocodeDiscount"),
    Taxes("taxes"),
    PickUpFee("pickUpFee"),
    ShippingFee("shippingFee"),
    ChildOrderIds("childOrderIds"),
    GroceryFulfillmentType("groceryFulfillmentType"),
    PickupTimeslot("pickuptimeslot"),
    DeliveryTimeslot("deliverytimeslot"),
    CartStatus("cartStatus");


    /**
     * Returns the explicit key as written, for example "mktOrderValue" for MarketplaceOrderValue.
     * Only a blank key falls back to the lowercase enum name.
     */
    override val value: String
        get() {
            return if (key.isBlank()) {
                name.lowercase()
            } else {
                key
            }
        }
}
