/*
 * Pairs a suggestion string with the category name and id it belongs to.
 */
package com.allelin.discovery.repository

data class TypeAhead(val suggestion: String, val categoryName: String, val categoryId: String)
