/*
 * Describes one variant: optional size and color, plus its delivery offers and specifications.
 */
package com.allelin.discovery.repository

data class Variant(
    val id: String,
    val size: String?,
    val color: String?,
    val offers: List<DeliveryOffer>,
    val specifications: List<Specification>
) {
    companion object
}
