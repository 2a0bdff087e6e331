/*
 * Groups eight optional per-area AdobeExperience settings and answers whether each area, or all of
 * them together, is switched on. Each per-area property treats a missing setting as off, so the
 * combined check needs all eight present and active. The Flag enum lets callers ask about one area
 * by name, and Gson converts the whole object to and from JSON.
 */
package com.allelin.common.analytics.adobe.experience

import com.google.gson.Gson

/**
 * Util class for product facade v3 Adobe experiment data
 */
data class ProductFacadeV3Experience(
        val listing: AdobeExperience? = null,
        val quickShop: AdobeExperience? = null,
        val navigation: AdobeExperience? = null,
        val search: AdobeExperience? = null,
        val pdp: AdobeExperience? = null,
        val deals: AdobeExperience? = null,
        val weeklyFlyer: AdobeExperience? = null,
        val pco: AdobeExperience? = null
) {
    /**
     * A null area setting counts as inactive rather than failing.
     */
    val isListingActive: Boolean get() = this.listing?.isActive() ?: false
    val isQuickShopActive: Boolean get() = this.quickShop?.isActive() ?: false
    val isNavigationActive: Boolean get() = this.navigation?.isActive() ?: false
    val isSearchActive: Boolean get() = this.search?.isActive() ?: false
    val isPdpActive: Boolean get() = this.pdp?.isActive() ?: false
    val isDealsActive: Boolean get() = this.deals?.isActive() ?: false
    val isWeeklyFlyerActive: Boolean get() = this.weeklyFlyer?.isActive() ?: false
    val isPcoActive: Boolean get() = this.pco?.isActive() ?: false

    /**
     * True only when all eight areas are active; for example, a missing pco alone makes it false.
     */
    val isActive: Boolean
        get() = (isListingActive && isQuickShopActive && isNavigationActive && isSearchActive &&
                isPdpActive && isDealsActive && isWeeklyFlyerActive && isPcoActive)

    fun serialize(gson: Gson): String {
        return gson.toJson(this, ProductFacadeV3Experience::class.java)
    }

    /**
     * The when covers every Flag value, so adding a constant requires a branch here.
     */
    fun isFlagActive(flag: Flag): Boolean {
        return when (flag) {
            Flag.LISTING -> this.isListingActive
            Flag.QUICK_SHOP -> this.isQuickShopActive
            Flag.NAVIGATION -> this.isNavigationActive
            Flag.SEARCH -> this.isSearchActive
            Flag.PDP -> this.isPdpActive
            Flag.DEALS -> this.isDealsActive
            Flag.WEEKLY_FLYER -> this.isWeeklyFlyerActive
            Flag.PCO -> this.isPcoActive
        }
    }

    enum class Flag {
        LISTING,
        QUICK_SHOP,
        NAVIGATION,
        SEARCH,
        PDP,
        DEALS,
        WEEKLY_FLYER,
        PCO
    }

    companion object {
        fun deserialize(gson: Gson, json: String): ProductFacadeV3Experience {
            return gson.fromJson(json, ProductFacadeV3Experience::class.java)
        }
    }
}
