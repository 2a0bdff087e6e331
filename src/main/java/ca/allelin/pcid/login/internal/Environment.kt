package ca.allelin.pcid.login.internal

/**
 * This enum is used to identify the login call Environment.
 *
 * LOWER and PRODUCTION are examples of enumerations.
 */
enum class Environment {
    LOWER,
    PRODUCTION;

    /**
     * This function is able to pull out the baseUrl.
     *
     * @return baseUrl. The base url of the environment.
     */
    fun getBaseUrl(): String {
        // The `when` lists every constant with no else branch, so adding a constant fails to
        // compile until it gets a base URL here.
        return when (this) {
            LOWER -> "https://accounts-lower.identity.example"
            PRODUCTION -> "https://accounts.identity.example"
        }
    }

    /**
     * This function is able to pull out the audienceUrl.
     *
     * @return audienceUrl.
     */
    fun getAudienceUrl(): String {
        // Each environment has an audience host separate from its base URL, and the two must not
        // be swapped.
        return when (this) {
            LOWER -> "https://idcs-lower.identity.example"
            PRODUCTION -> "https://idcs-production.identity.example"
        }
    }
}
