/*
 * Maps each grant type to its standard OAuth 2.0 grant_type value.
 */
package ca.allelin.pcid.login.internal

internal enum class PcidGrantType {
    AUTHORIZATION,
    REFRESH;

    fun getValue() = when (this) {
        AUTHORIZATION -> "authorization_code"
        REFRESH -> "refresh_token"
    }
}
