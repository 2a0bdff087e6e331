/*
 * Requires implementers to expose a read-only banner identifier string.
 */
package com.allelin.pcx.services.productdiscovery

interface BannerAccessor {
    val bannerIdentifier: String
}
