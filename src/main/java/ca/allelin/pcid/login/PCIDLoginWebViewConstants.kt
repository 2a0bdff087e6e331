package ca.allelin.pcid.login

/**
 * This class holds all the string and http link constants for the module
 */
class PCIDLoginWebViewConstants {
    companion object {
        /**
         * These entries mix relative paths with one absolute URL.
         */
        val FOOTER_PATHS = arrayListOf(
            "/about-us",
            "/terms",
            "/privacy",
            "https://support.example/help/s/"
        )
    }
}
