/*
 * Carries a product's descriptive attributes and identifiers as one immutable value. Every
 * property is nullable, so any attribute can be missing and callers must handle null.
 */
package com.allelin.pcx.services.productdiscovery

/**
 * Multipack is the only non-text field: a nullable Boolean, so it can be unknown as well as true
 * or false.
 */
data class ProductSpecificationResponse(
    val size: String?,
    val color: String?,
    val ageGroup: String?,
    val condition: String?,
    val multipack: Boolean?,
    val artist: String?,
    val pattern: String?,
    val material: String?,
    val shape: String?,
    val texture: String?,
    val firmness: String?,
    val capacity: String?,
    val model: String?,
    val occasion: String?,
    val countryOfOrigin: String?,
    val length: String?,
    val width: String?,
    val height: String?,
    val sizeSystem: String?,
    val sizeUnits: String?,
    val sizeType: String?,
    val upc: String?,
    val ean: String?,
    val mpn: String?,
    val isbn: String?,
    val asin: String?,
)
