@file:JvmName("AnalyticsGlobalKeyKt")

package com.allelin.analytics

import com.allelin.pcxcore.LocaleUtils

/**
 * Maps a global key to its analytics name; keys without an explicit name
 * fall back to the lowercased enum name.
 */
fun toValue(key: Analytics.GlobalKey): String = when (key) {
    // Only these keys get explicit names; adding a key here overrides its lowercased-enum
    // fallback.
    Analytics.GlobalKey.UserStatus -> "userStatus"
    Analytics.GlobalKey.CartStatus -> "cartStatus"
    Analytics.GlobalKey.CustomerId -> "customerID"
    Analytics.GlobalKey.ScreenName -> "screenName"
    Analytics.GlobalKey.CustomerWalletId -> "customerwalletID"
    // These literals are sent as-is, so their casing (capital "O" here, lowercase "wallet" above)
    // must be kept exactly.
    Analytics.GlobalKey.OfflineMode -> "OfflineMode"
    Analytics.GlobalKey.GroceryFulfillmentType -> "groceryFulfillmentType"
    Analytics.GlobalKey.TargetExperience -> "targetExperience"
    else -> key.name.lowercase(LocaleUtils.getLocale())
}
