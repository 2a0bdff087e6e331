/*
 * Describes one applied filter by its code and name, within a named group.
 */
package com.allelin.pcx.services.productdiscovery

data class SelectedFilterResponse(
    val code: String,
    val name: String,
    val group: String,
    val groupName: String,
)
