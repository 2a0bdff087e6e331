/*
 * Gives every offer an offer id and a vendor id that may be null.
 */
package com.allelin.onlinecart

abstract class Offer {
    abstract val vendorId: String?
    abstract val offerId: String
}
