package com.allelin.productdescription.viewmodels

/**
 * The safety icons the product data names by path, each shown with its own drawable.
 */
enum class Icon(val path: String) {
    PREP_ICON("prep"),
    SAFETY_ICON("safety"),
    STORAGE_ICON("storage")
}
