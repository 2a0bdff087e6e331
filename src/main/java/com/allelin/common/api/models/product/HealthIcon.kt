/*
 * Holds one health icon as a code, name and value string.
 */
package com.allelin.common.api.models.product

data class HealthIcon(
    val code: String,
    val name: String,
    val value: String
)
