/*
 * Gson-mapped authentication reply: JSON keys auth_code and account_update fill authCode and
 * shouldUpdatePassword, and absent fields stay null.
 */
package com.allelin.common.api

import com.google.gson.annotations.SerializedName

data class JwtAuthResponse (
    val action: String? = null,

    @SerializedName("auth_code") val authCode: String? = null,

    @SerializedName("account_update") val shouldUpdatePassword: Boolean? = null,

    var email: String? = null
)
