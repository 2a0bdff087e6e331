/*
 * Turns an online cart's orders into analytics values: fulfillment kind, time slot, postal prefix,
 * location ids, product detail strings, assortment type and id lists. Most cart-level functions
 * filter orders by fulfillment type and return the first match, so when several orders match, only
 * the first is reported. Pickup and courier orders are treated as grocery, and delivery orders as
 * marketplace. Product details and time slots go through the private formatters near the end,
 * which use the Date extensions below them.
 */
package com.allelin.onlinecart.analytics

import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Order

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Null either when no order is flagged isGrocery or when the first flagged order's type is neither
 * pickup nor courier.
 */
fun IOnlineCart.getGroceryFulfillmentType() = orders.filter { it.isGrocery }
            .map { it.getGroceryFulfillmentTypeAnalyticsData() }
            .firstOrNull()

/**
 * The filter already checks that courier and timeWindow are present, so the throwing maps only
 * unwrap the nullable types.
 */
fun IOnlineCart.getDeliveryFulfillmentTime(): String? = orders
            .filter { it.fulfillment.type == FulfillmentType.courier && it.fulfillment.courier != null && it.fulfillment.courier.timeWindow != null }
            .map { it.fulfillment.courier ?: throw NullPointerException() }
            .map { it.timeWindow ?: throw NullPointerException() }
            .map { formatFulfillmentTimeAnalytics(it.startTime, it.endTime) }
            .firstOrNull()

/**
 * Takes the first three characters of the postal code, so "M5V 2T6" gives "M5V"; the code needs at
 * least three characters to be present.
 */
fun IOnlineCart.getDeliveryFSA(): String? = orders
            .filter { it.fulfillment.type == FulfillmentType.courier && it.fulfillment.courier != null && it.fulfillment.courier.deliveryAddress != null }
            .map { it.fulfillment.courier ?: throw NullPointerException() }
            .map { it.deliveryAddress ?: throw NullPointerException() }
            .map { it.postalCode.subSequence(0, 3).toString() }
            .firstOrNull()

/**
 * Orders with no entries are skipped; a matching courier with a null fulfillmentLocationId still
 * yields null, because firstOrNull returns that first mapped value.
 */
fun IOnlineCart.getDeliveryBookingLocationId(): String? = orders
            .filter {
                it.fulfillment.type == FulfillmentType.courier
                        && !it.entries.isEmpty()
                        && it.fulfillment.courier != null
            }
            .map { it.fulfillment.courier }
            .map { it?.fulfillmentLocationId }
            .firstOrNull()


/**
 * The return type is inferred as String? from firstOrNull; a booking with both times null gives
 * "".
 */
fun IOnlineCart.getPickupFulfillmentTime() = orders
            .filter { it.fulfillment.type == FulfillmentType.pickup && !it.entries.isEmpty() && it.fulfillment.pickupBooking != null }
            .map { it.fulfillment.pickupBooking ?: throw NullPointerException() }
            .map { formatFulfillmentTimeAnalytics(it.pickupStartTime, it.pickupEndTime) }
            .firstOrNull()


fun IOnlineCart.getPickUpBookingLocationId(): String? = orders
            .filter { it.fulfillment.type == FulfillmentType.pickup && !it.entries.isEmpty() && it.fulfillment.pickupBooking != null }
            .map { it.fulfillment.pickupBooking }
            .map { it?.locationId }
            .firstOrNull()



/**
 * Each entry becomes ";id;qty;price;;", with the sale price used before the regular price. Entries
 * are joined with ", " inside each order and again across orders, so an order with no matching
 * entries adds an empty part to the list.
 */
fun IOnlineCart.getProductDetailsAnalyticsData(): String {
        val groceryProductDetails = orders
                .filter {
                    it.fulfillment.type == FulfillmentType.pickup
                            || it.fulfillment.type == FulfillmentType.courier
                }
                .map { it.entries
                        .filter { it.offer is GroceryOffer }
                        .map { formatProductDetails((it.offer as GroceryOffer).product?.id, it.quantity, it.totalSalePrice ?: it.totalRegularPrice) }
                        .joinToString() }
                .joinToString()

        // Only MarketplaceOffer entries of delivery orders count here, just as only GroceryOffer
        // entries of pickup and courier orders count above.
        val marketplaceProductDetails = this.orders
                .filter { it.fulfillment.type == FulfillmentType.delivery }
                .map { it.entries }
                .map {
                    it.filter { it.offer is MarketplaceOffer }
                            .map { formatProductDetails((it.offer as MarketplaceOffer).offer.productId, it.quantity, it.totalSalePrice ?: it.totalRegularPrice) }
                            .joinToString()
                }
                .joinToString()

        val result = StringBuilder()
        if (groceryProductDetails.isNotEmpty()) {
            result.append(groceryProductDetails)
        }
        // The comma goes in only when both parts are non-empty, so the result never starts or ends
        // with a separator.
        if (groceryProductDetails.isNotEmpty() && marketplaceProductDetails.isNotEmpty()) {
            result.append(",")
        }
        if (marketplaceProductDetails.isNotEmpty()) {
            result.append(marketplaceProductDetails)
        }

        return result.toString()
    }

/**
 * A cart with no pickup, courier or delivery orders falls through to GroceryOnly.
 */
fun IOnlineCart.assortmentType(): AssortmentType {
        val marketplace = orders.filter {
            it.fulfillment.type == FulfillmentType.delivery
        }.size

        val grocery = orders.filter {
            it.fulfillment.type == FulfillmentType.pickup || it.fulfillment.type == FulfillmentType.courier
        }.size

        return if (marketplace > 0 && grocery > 0) {
            AssortmentType.Mixed
        } else if (marketplace > 0) {
            AssortmentType.MarketplaceOnly
        } else {
            AssortmentType.GroceryOnly
        }
    }

/**
 * Grocery entries are matched on the offer id and marketplace entries on the inner offerId; orders
 * and entries are scanned in sequence, and the first match is returned.
 */
fun IOnlineCart.getEntry(id: String) : Entry? {
    for (order in orders) {
        for (entry in order.entries) {
            val itemId = when {
                entry.offer is GroceryOffer -> entry.offer.id
                entry.offer is MarketplaceOffer -> entry.offer.offer.offerId
                else -> ""
            }

            if (itemId == id) {
                return entry
            }
        }
    }
    return null
}

/**
 * Empty when a grocery offer has no product or the offer is neither known kind.
 */
fun Entry.getName(): String {
    if (offer is GroceryOffer) {
        return offer.product?.name ?: ""
    } else if (offer is MarketplaceOffer) {
        return offer.title
    }
    return ""
}

fun Entry.getBrand(): String {
    if (offer is GroceryOffer) {
        return offer.product?.brand ?: ""
    } else if (offer is MarketplaceOffer) {
        return offer.brand ?: ""
    }
    return ""
}

fun Entry.getCatalog(): String {
    return when {
        offer is GroceryOffer -> "grocery"
        offer is MarketplaceOffer ->  "marketplace"
        else -> ""
    }
}

fun Entry.getVendor(): String {
    return when {
        offer is MarketplaceOffer -> offer.vendorId
        else -> ""
    }
}

/**
 * Grocery entries without a product are skipped, and marketplace entries use productId rather than
 * offerId; duplicates are kept.
 */
fun IOnlineCart.getItemIds(): List<String> {
        var itemIds = mutableListOf<String>()
        for (order in orders) {
           for (entry in order.entries) {
               when {
                   entry.offer is GroceryOffer -> {
                      val product = entry.offer.product
                       product?.let {
                           itemIds.add(it.id)
                       }
                   }
                   entry.offer is MarketplaceOffer -> {
                       itemIds.add(entry.offer.offer.productId)
                   }
               }
           }
        }
        return itemIds
    }

/**
 * Orders without an orderId are left out, so the list can be shorter than orders.
 */
fun IOnlineCart.getTransactionIds(): List<String> {
        val transactionIds = mutableListOf<String>()
        for (order in orders) {
            order.orderId?.let {
                 transactionIds.add(it)
            }
        }
        return transactionIds
    }

internal fun Order.getGroceryFulfillmentTypeAnalyticsData() : GroceryFulfillmentType? {
    return when(fulfillment.type) {
        FulfillmentType.pickup -> GroceryFulfillmentType.Pickup
        FulfillmentType.courier -> GroceryFulfillmentType.Delivery
        else -> null
    }
}

/**
 * No booking or time window means both arguments are null, so the formatter returns "" rather than
 * null.
 */
internal fun Order.getGroceryFulfillmentTimeAnalyticsData() : String? {
    return when(fulfillment.type) {
        FulfillmentType.pickup -> formatFulfillmentTimeAnalytics(fulfillment.pickupBooking?.pickupStartTime, fulfillment.pickupBooking?.pickupEndTime)
        FulfillmentType.courier -> formatFulfillmentTimeAnalytics(fulfillment.courier?.timeWindow?.startTime, fulfillment.courier?.timeWindow?.endTime)
        else -> null
    }
}

internal fun Order.getGroceryFulfillmentLocationId() : String? {
    return when(fulfillment.type) {
        FulfillmentType.courier -> fulfillment.courier?.fulfillmentLocationId
        FulfillmentType.pickup -> fulfillment.pickupBooking?.locationId
        else -> null
    }
}



/**
 * Id "123", quantity 2 and price 4.99 give ";123;2;4.99;;"; a null id leaves its field empty and a
 * null price prints as 0.
 */
private fun formatProductDetails(productId: String?, quantity : Int, price : BigDecimal?): String {
    return String.format(";%s;%s;%s;;", productId ?: "", quantity, price ?: BigDecimal.ZERO)
}

/**
 * The day and date come from endTime only. With a null endTime, the result has no date part and
 * ends at "-", for example "7am-". The am/pm marker is lowercased.
 */
private fun formatFulfillmentTimeAnalytics(startTime : Date?, endTime : Date?) : String{
    // Date format Monday|Apr-25-2018|7am-9am
    return if (startTime == null && endTime == null) ""
           else (endTime?.formatDateInEEEEMMMDDYYYY() ?: "") + (startTime?.formatTimeInhaa()?.lowercase() ?: "") + "-" + (endTime?.formatTimeInhaa()?.lowercase() ?: "")
}

/**
 * "h" is the 1–12 hour without padding and "aa" the am/pm marker, so 7:30 in the morning gives
 * "7AM" in an English locale; the text follows the device's default locale.
 */
fun Date.formatTimeInhaa(): String {
    val formatter = SimpleDateFormat("haa", Locale.getDefault())
    return formatter.format(this)
}

fun Date.formatDateInEEEEMMMDDYYYY(): String  {
    // The quoted pipes are literal characters, and the trailing one lets the time part be appended
    // directly.
    val formatter = SimpleDateFormat("EEEE'|'MMM-dd-yyyy'|'", Locale.getDefault())
    return formatter.format(this)
}
