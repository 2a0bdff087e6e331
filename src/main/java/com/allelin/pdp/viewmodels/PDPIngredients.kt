package com.allelin.pdp.viewmodels

/**
 * Ingredients data model.
 *
 * @param name Ingredients name
 * @param value Ingredients value
 */
data class PDPIngredients(
    val name: String?,
    val value: String?
)
