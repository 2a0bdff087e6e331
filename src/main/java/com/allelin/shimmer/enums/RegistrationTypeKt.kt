/*
 * Derives drawing flags from a RegistrationType: placeholders for all but STATUS_ONLY, shimmer
 * only for PLACEHOLDER_SHIMMER.
 */
package com.allelin.shimmer.enums

internal fun RegistrationType.shouldDrawPlaceholder(): Boolean {
    return this != RegistrationType.STATUS_ONLY
}

internal fun RegistrationType.shouldDrawShimmer(): Boolean {
    return this == RegistrationType.PLACEHOLDER_SHIMMER
}
