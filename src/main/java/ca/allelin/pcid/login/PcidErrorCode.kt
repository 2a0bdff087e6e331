package ca.allelin.pcid.login

/**
 * Why a sign-in page failed to load or a sign-in failed.
 */
enum class PcidErrorCode {
    STATE_IS_DIFFERENT,
    MALFORMED_JWK_SET,
    MALFORMED_TOKEN_RESPONSE,
    MISSING_JWT_KEY_IDENTIFIER,
    INVALID_REFRESH_TOKEN,
    PAGE_LOAD_FAILED
}
