/*
 * Describes a product as immutable data; description, sub-brand and size label are its only
 * nullable fields.
 */
package com.allelin.onlinecart

data class Product(
        val id: String,
        val name: String,
        val description: String?,
        val baseUnit: String,
        val brand: String,
        val subBrand: String?,
        val image: String,
        val weighted: Boolean,
        val sizeLabel: String?,
        val aisleCode: String,
        val aisleName: String
) {
    /**
     * Empty, but lets extensions be declared on Product itself.
     */
    companion object
}
