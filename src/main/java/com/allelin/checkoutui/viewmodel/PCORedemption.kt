/*
 * Plain holder of redemption state: availability, store IDs, enrollment and user points.
 */
package com.allelin.checkoutui.viewmodel

open class PCORedemption(
    val available: Boolean,
    val storeIds: List<String>,
    val isUserEnrolled: Boolean,
    val userSelectedPoints: String,
    val userAvailablePoints: Int
)
