/*
 * Holds one safety icon with its title and description text.
 */
package com.allelin.common.api.models.product

data class SafetyIcon(
    val icon: String,
    val title: String,
    val description: String
)
