/*
 * Implements IBillingAddress with nullable fields, and only formattedAddress is a var that can be
 * set after construction.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.IBillingAddress

data class BillingAddress(
    override val country: String?,
    override val town: String?,
    override val postalCode: String?,
    override var formattedAddress: String?,
    override val region: String?,
    override val line1: String?,
    override val line2: String?
) : IBillingAddress {
    /**
     * An empty companion gives companion extension functions a target.
     */
    companion object
}
