/*
 * Maps sort orders to the hyphenated strings used in API queries, and back again.
 */
package com.allelin.pcx.services.productdiscovery

enum class ProductSortType {
    priceAsc,
    priceDesc,
    titleAsc,
    titleDesc;

    override fun toString(): String = when (this) {
        priceAsc -> "price-asc"
        priceDesc -> "price-desc"
        titleAsc -> "title-asc"
        titleDesc -> "title-desc"
    }

    /**
     * The inverse of toString, except that an unknown string yields titleDesc instead of failing.
     */
    fun from(value: String): ProductSortType = when (value) {
        "price-asc" -> priceAsc
        "price-desc" -> priceDesc
        "title-asc" -> titleAsc
        "title-desc" -> titleDesc
        else -> titleDesc
    }
}
