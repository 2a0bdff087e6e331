/*
 * Identifies one applied search filter by its code and name within a named group.
 */
package com.allelin.discovery.repository

data class SelectedFilter (
        val code: String,
        val name: String,
        val group: String,
        val groupName: String
)
