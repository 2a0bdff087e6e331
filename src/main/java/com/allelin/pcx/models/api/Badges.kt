/*
 * Bundles three badge slots, and any of them may be null.
 */
package com.allelin.pcx.models.api

data class Badges(
    val textBadge: Badge?,
    val loyaltyBadge: Badge?,
    val dealBadge: Badge?
)
