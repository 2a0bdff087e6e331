/*
 * Holds a token response, mapping its snake_case JSON keys through Moshi's generated adapter;
 * refresh_token and id_token may be absent and then are null.
 */
package ca.allelin.pcid.login.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PcidToken(@Json(name = "access_token") val access_token: String,
                     @Json(name = "token_type") val token_type: String,
                     @Json(name = "expires_in") val expires_in: Int,
                     @Json(name = "refresh_token") val refresh_token: String?,
                     @Json(name = "id_token") val id_token: String?)
