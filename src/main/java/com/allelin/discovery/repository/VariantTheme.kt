/*
 * Holds an optional size and color, the same two attributes a Variant carries.
 */
package com.allelin.discovery.repository

data class VariantTheme(
    val size: String?,
    val color: String?
) {
    companion object
}
