/*
 * Lists the three ways an order can be fulfilled.
 */
package com.allelin.onlinecart

enum class FulfillmentType {
    pickup, delivery, courier;

    /**
     * Pickup and courier count as grocery; delivery does not.
     */
    public fun isGrocery() : Boolean = (this == pickup || this == courier)
}
