package com.allelin.pcxcore.analytics.components

/**
 * All additional purchase keys. When the string parameter is blank, the value of the key is the lowercased name
 * of the key.
 *
 * Example #1: Key "Subtotal" has a value of "subtotal".
 * Example #2: Key "CurrencyISOFormat" has a value of "currencyisoformat".
 */
internal enum class PcxAnalyticsPurchaseKey(private val key: String? = ""): IAnalyticsKey {
    /**
     * Each entry has no explicit string, so every value is the lowercased name, for example
     * PurchaseCustomParams gives "purchasecustomparams".
     */
    ContentId,
    ContentType,
    CurrencyISOFormat,
    Subtotal,
    Total,
    Tax,
    UnitPrice,
    Coupon,
    PaymentInfoAvailable,
    NumberOfItems,
    Affiliation,
    Items,
    Shipping,
    TransactionId,
    PurchaseCustomParams;

    override val value: String
        get() = if (key.isNullOrBlank()) name.lowercase() else key
}
