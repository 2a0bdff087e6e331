package com.allelin.marketplacecartui.util

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CartAnalyticsUerEvent(private val key: String = "") : IAnalyticsKey {
    OpenCartDrawer("open-cart-drawer"),
    StartSearch("start-search"),
    IncreaseQuantity("increase-quantity"),
    RemoveFromCart("remove-from-cart"),
    AddInstruction("add-instruction"),
    FavouriteItem("favourite-item"),
    UnfavouriteItem("unfavourite-item");

    /**
     * A constant without a key reports its lowercased name.
     */
    override val value: String
        get() = if (key.isNotBlank()) key else name.lowercase()
}
