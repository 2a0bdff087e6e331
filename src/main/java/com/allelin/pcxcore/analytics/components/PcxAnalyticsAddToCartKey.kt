package com.allelin.pcxcore.analytics.components

/**
 * When the string parameter is blank, the value of the key is the lowercased name of the key.
 */
enum class PcxAnalyticsAddToCartKey(private val key: String? = ""): IAnalyticsKey {
    ContentId,
    ContentName,
    ContentType,
    CurrencyISOFormat,
    Price,
    NumberOfItems,
    Products,
    ATCPage,
    ATCMethod,
    ATCModule,
    scAdd,
    scOpen;

    override val value: String
        get() = if (key.isNullOrBlank()) name.lowercase() else key
}
