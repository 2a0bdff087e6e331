/*
 * Describes one aisle by name and category code. Its sub-category codes are mutable and stay null
 * until they are set.
 */
package com.allelin.quickshop.models

data class Aisle(
    val name: String,
    val aisleCategoryCode: String,
    var subCategoryCodes: List<String>? = null
)
