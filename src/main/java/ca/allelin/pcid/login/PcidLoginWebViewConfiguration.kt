package ca.allelin.pcid.login

import androidx.annotation.ColorInt
import ca.allelin.pcid.login.internal.Language
import ca.allelin.pcid.login.internal.PcidIntent

/**
 * Everything the sign-in clients need to build the authorize request and exchange its code.
 */
data class PcidLoginWebViewConfiguration(
    val baseUrl: String,
    val redirectUri: String,
    val audience: String,
    val clientId: String,
    val clientSecret: String,
    val relyingParty: String,
    val pcidIntent: PcidIntent,
    val language: Language,
    val basicAuthUsername: String?,
    val basicAuthPassword: String?,
    @ColorInt val browserColor: Int
)
