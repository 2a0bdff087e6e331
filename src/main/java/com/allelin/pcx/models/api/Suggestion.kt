/*
 * Holds one suggestion text with its optional category name and id, all nullable.
 */
package com.allelin.pcx.models.api

data class Suggestion(
    val suggestion: String?,
    val categoryName: String?,
    val categoryId: String?
)
