/*
 * Identifies a customer by pcid; name and email may be null.
 */
package com.allelin.pcx.models.api

data class Customer(
    val pcid: String,
    val name: String?,
    val email: String?
)
