package com.allelin.cart

import com.allelin.cart.extensions.empty

/**
 * A scanned code and what it carries: a PLU, and an embedded weight or price.
 */
interface IBarcode {
    var code: String?

    /** The code (or its PLU) is one the store weighs itself. */
    var locallyWeightedValue: Boolean?

    var isPriceEmbeddedValue: Boolean?

    var isWeightEmbeddedValue: Boolean?

    var plu: String?

    var weight: Double?

    var price: Double?
}

/**
 * The code to look the product up by: the PLU when the barcode has one, otherwise the code itself.
 */
val IBarcode.productUPC: String
    get() = plu ?: code ?: String.empty()

fun IBarcode.requirePrice() = price ?: 0.0
