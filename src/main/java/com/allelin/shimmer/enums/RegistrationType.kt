package com.allelin.shimmer.enums

/**
 * What is drawn for a registered view: nothing but its status, a placeholder, or a placeholder
 * with the shimmer over it.
 */
enum class RegistrationType {
    STATUS_ONLY,
    PLACEHOLDER,
    PLACEHOLDER_SHIMMER
}
