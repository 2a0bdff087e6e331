/*
 * Derived product values: whether a selling type is weight-based, display names and titles, and
 * null-to-default accessors.
 */
@file:JvmName("IProductKt")

package com.allelin.cart

import com.allelin.cart.extensions.empty
import java.math.BigDecimal

val IProduct.SellingType.isWeighted: Boolean
    get() = this == IProduct.SellingType.SOLD_BY_WEIGHT || this == IProduct.SellingType.SOLD_BY_EACH_PRICED_BY_WEIGHT

/**
 * The brand is prefixed only when both names are set and the brand matches neither listed
 * un-branded string, so brand "Acme" with name "Tea" gives "Acme Tea". getTitle then appends ",
 * (size)".
 */
fun IProduct.getFullName(): String = if (brand != null && productName != null && !"Un-Branded".equals(brand) && !"Un-Branded\u00A0(sans\u00A0marque)".equals(brand)) String.format("%s %s", brand, productName) else productName ?: String.empty()

fun IProduct.getTitle(): String {
    val title = StringBuilder(getFullName())
    if (!productTitleSizeDetail.isNullOrEmpty()) {
        title.append(String.format(", (%s)", productTitleSizeDetail))
    }
    return title.toString()
}

fun IProduct.requireSellingUnit() = sellingUnit ?: String.empty()

fun IProduct.requireBaseUnit() = baseUnit ?: String.empty()

fun IProduct.requireMinOrderQuantity() = minOrderQuantity ?: BigDecimal.ZERO
