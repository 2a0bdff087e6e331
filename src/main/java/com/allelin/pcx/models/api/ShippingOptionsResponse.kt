/*
 * Wraps a map of option lists and exposes the list stored under one fixed key.
 */
package com.allelin.pcx.models.api

class ShippingOptionsResponse(val configuration: Map<String, List<ShippingOptionResponse>>) {
    val shippingOptions: List<ShippingOptionResponse>
        get() {
            // getValue throws NoSuchElementException if the map lacks this key, rather than
            // returning null.
            return configuration.getValue("shippingOptions")
        }
}
