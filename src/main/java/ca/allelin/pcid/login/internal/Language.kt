package ca.allelin.pcid.login.internal

/**
 * This enum is used to identify language.
 *
 * ENGLISH and FRENCH are examples of enumerations.
 */
enum class Language {

    ENGLISH,
    FRENCH;

    /**
     * @return depending on the enumerated value, return the matching value as a string
     */
    fun getValue() :String {
        // These are two-letter language codes; `from` matches against exactly these strings.
        return when (this) {
            ENGLISH -> "en"
            FRENCH -> "fr"
        }
    }

    companion object {

        /**
         * @param value takes the string value and returns the language.
         *
         * @return the language whose value matches, or null if none does
         */

        fun from(value: String): Language?{
            // The match is exact and case-sensitive, so "EN" or "en-CA" yields null, as does an
            // empty string.
            for (language in Language.values()) {
                if (language.getValue() == value) {
                    return language
                }
            }
            return null
        }
    }
}
