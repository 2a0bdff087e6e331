/*
 * Enumerates named flags, each carrying two fixed strings: a key, which for most entries ends in
 * "_experience", and a camelCase analyticsKey. The enum holds only data and does no lookup of its
 * own.
 */
package com.allelin.common.util

/**
 * The strings are fixed for each constant and are independent of its name, so renaming a constant
 * leaves both strings unchanged, while editing a string changes the value every caller receives.
 */
enum class AdobeTargetFlag(val key: String, val analyticsKey: String) {
    NEW_CART_INFRASTRUCTURE("new_cart_infrastructure_experience", "newCartInfrastructure"),
    MARKET_PLACE_CART_UI("marketplace_cart_ui_experience", "marketplaceCartUI"),
    ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED(
        "adobe_target_static_homepage_tile_enabled_experience",
        "staticHomePageTile"
    ),
    ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED(
        "adobe_target_checkout_message_enabled_experience",
        "checkoutMessage"
    ),
    LEGACY_CART_MARKETPLACE_BANNER_ENABLE("legacy_cart_marketplace_banner_enable_experience", "legacyCartMarketplaceBanner"),
    MEDALLIA_ENABLED("medallia_enabled_flag_experience", "medalliaEnabled"),
    ADOBE_TARGET_TIMESLOT_EXPIRATION_MSG_ENABLED(
        "adobe_target_timeslot_expiration_message_enabled_experience",
        "timeslotExpirationMessage"
    ),
    PCO_REDEMPTION_CHECKOUT(
        "pco_redemption_checkout_experience",
        "pcoRedemptionEnabled"
    ),
    /**
     * Unlike the other entries, this key has no "_experience" suffix.
     */
    PRODUCT_FACADE_SEARCH("product_facade_search", "productFacadeSearch"),
    NEWS_AND_UPDATES("news_and_updates_experience", "newsAndUpdates")
}
