package com.allelin.pcxfulfillment.analytics

/**
 * Where the delivery link was opened from, sent as the link's utm_content.
 */
enum class UtmContent(val value: String) {
    MENU("menu"),
    DELIVERY_PAGE("delivery-page")
}
