/*
 * Request body carrying a single ID token for updating user access details.
 */
package com.allelin.common.api.models

data class UpdatePcoUserAccessDetailsRequest(val idToken: String)
