/*
 * Holds a token endpoint reply; snake_case names match the JSON keys.
 */
package com.allelin.pcx.services

data class TokenResponse(
    val access_token: String,
    val token_type: String,
    val expires_in: Int,
    val refresh_token: String,
    val id_token: String
)
