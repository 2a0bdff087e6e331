/*
 * Holds one value whose count and selected flag can change, with selected starting false.
 */
package com.allelin.pcx.models.api

data class Value(
    val code: String?,
    val name: String?,
    var count: Int?,
    val disabled: Boolean?,
    var selected: Boolean = false
)
