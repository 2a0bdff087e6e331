/*
 * Extension properties and functions on ICartEntry that turn the stored quantity, weight, barcode
 * flags and product selling type into an effective quantity, display strings and per-unit figures.
 * effectiveQuantity is the hub: its getter multiplies weight by count for weighted products unless
 * the barcode embeds a weight or price, and its setter splits one value back into weight and
 * quantity by the same rule. removeItem, displayQuantity, totalVolume and
 * calculateNumberOfItemsPerUnit all go through it. The require helpers at the end turn null fields
 * into zero, false or an empty string before these computations use them.
 */
@file:JvmName("ICartEntryKt")

package com.allelin.cart

import com.allelin.cart.extensions.empty
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Barcode-embedded entries report the raw count, weighted products report weight times quantity,
 * and all others report the count; for example weight 0.75 and quantity 2 give 1.5.
 */
var ICartEntry.effectiveQuantity: Double
    get() {
        val barcode = barcode
        val product = product
        // Either a weight-based selling type or the weighted flag makes the product count as
        // weighted here.
        val productIsWeighted =
            product?.sellingType?.isWeighted ?: false ||
                product?.weighted ?: false
        val hasWeightBarcode = barcode?.isWeightEmbeddedValue ?: false
        val hasPriceBarcode = barcode?.isPriceEmbeddedValue ?: false
        val quantity = requireQuantity()

        val effectiveQuantity =
            if (barcode != null && (hasWeightBarcode || hasPriceBarcode)) {
                quantity.toDouble()
            } else {
                if (product != null && productIsWeighted) {
                    val weight = requireWeight()
                    weight * quantity
                } else {
                    quantity.toDouble()
                }
            }
        return effectiveQuantity
    }
    set(value) {
        val barcode = barcode
        val product = product
        val productIsWeighted = product?.sellingType?.isWeighted ?: false
        val productIsSoldByEachPricedByWeight = product?.weighted ?: false
        val hasWeightBarcode = barcode?.isWeightEmbeddedValue ?: false
        val hasPriceBarcode = barcode?.isPriceEmbeddedValue ?: false
        // The cases are checked in the same order as in the getter, so a value that is set reads
        // back the same way.
        if (barcode != null && (hasWeightBarcode || hasPriceBarcode)) {
            // The value is rounded to a whole count, for example 2.6 becomes 3.
            quantity = Math.round(value).toInt()
        } else if (product != null && (productIsWeighted || productIsSoldByEachPricedByWeight)) {
            // The value becomes the weight and quantity becomes 1, so the getter's weight times
            // quantity returns it: setting 1.5 stores weight 1.5 and quantity 1. Setting 0.0
            // stores weight 0.0 and quantity 0.
            weight = value
            quantity = if (value == 0.0) 0 else 1
        } else {
            quantity = Math.round(value).toInt()
        }
    }

/**
 * The unit is added only when the weighted flag is set; for example weight 1.5 with selling unit
 * "KG" gives "1.5kg".
 */
val ICartEntry.snsDisplayWeight: String
    get() {
        val product = product
        val productIsSoldByEachPricedByWeight = product?.weighted ?: false
        val sellingUnit = product?.sellingUnit ?: String.empty()
        return requireWeight().toString() +
            if (product != null && productIsSoldByEachPricedByWeight) {
                sellingUnit.lowercase()
            } else {
                String.empty()
            }
    }

/**
 * The effective quantity is rounded half up, so 1.5 with base unit "ea" on a weighted product
 * shows "2ea".
 */
val ICartEntry.displayQuantity: String
    get() {
        val product = product
        val productIsSoldByEachPricedByWeight = product?.weighted ?: false
        val baseUnit = product?.baseUnit ?: String.empty()
        return Math.round(effectiveQuantity).toInt().toString() +
            if (productIsSoldByEachPricedByWeight) baseUnit else String.empty()
    }

/**
 * A null badge array gives an empty list. Each badge is trimmed, then newline runs and runs of
 * spaces collapse to one space: " Save\n\n  now " becomes "Save now".
 */
val ICartEntry.cleanedPromoSavings: List<String>
    get() {
        val promoSavingsForItem = promoSavingsBadgesForCartEntry ?: arrayOf()
        val cleaned: MutableList<String> = ArrayList()
        for (unclean in promoSavingsForItem) {
            cleaned.add(
                    unclean.trim { it <= ' ' }
                            .replace("\\n+".toRegex(), " ")
                            .replace("  +".toRegex(), " ")
            )
        }
        return cleaned
    }

/**
 * The SNS path zeroes only the quantity and keeps the weight, while the other path goes through
 * the setter, which also zeroes the weight of weighted products.
 */
fun ICartEntry.removeItem(isSns: Boolean) {
    if (isSns) {
        this.quantity = 0
    } else {
        this.effectiveQuantity = 0.0
    }
}

/**
 * Shows at most two decimals and no trailing zeros: 0.25 times 3 gives "0.75", and 0.5 times 2
 * gives "1".
 */
val ICartEntry.weightedQuantity: String
    get() {
        val myQuantity = requireQuantity()
        val myWeight = requireWeight()
        val finalTotal = myWeight * myQuantity
        val decimal = BigDecimal.valueOf(finalTotal)
        val df = DecimalFormat("0.##")
        return df.format(decimal)
    }

val ICartEntry.snsDisplayQuantity: String
    get() {
        val barcode = barcode
        val product = product
        // Only the weighted flag counts here, not the selling type that effectiveQuantity also
        // checks.
        val productIsWeighted = product?.weighted ?: false
        val sellingUnit = product?.sellingUnit ?: String.empty()
        val hasPriceBarcode = barcode?.isPriceEmbeddedValue ?: false
        val hasWeightBarcode = barcode?.isWeightEmbeddedValue ?: false
        val quantity = requireQuantity()
        return if (barcode != null && hasPriceBarcode) {
            quantity.toString()
        } else if (product != null && (barcode != null && hasWeightBarcode || productIsWeighted)) {
            weightedQuantity + sellingUnit
        } else {
            quantity.toString()
        }
    }

/**
 * A null per-unit count gives 0.0.
 */
val ICartEntry.totalVolume: Double
    get() = requireNumberOfItemsPerUnit() * effectiveQuantity

/**
 * For example 12 items with effective quantity 3.0 give 4.0. A null item count gives 0.0, and a
 * zero quantity gives 1.0 so that no division by zero happens.
 */
fun ICartEntry.calculateNumberOfItemsPerUnit(): Double {
    val numberOfItems = numberOfItems
    val effectiveQuantity = effectiveQuantity
    return when {
        numberOfItems == null -> 0.0
        effectiveQuantity == 0.0 -> 1.0
        else -> numberOfItems.div(effectiveQuantity)
    }
}

/**
 * These helpers replace nulls with zero, false or an empty string.
 */
fun ICartEntry.requireWeight() = weight ?: 0.0

fun ICartEntry.requireAisleCategoryCode() = aisleCategoryCode ?: String.empty()

fun ICartEntry.requireQuantity() = quantity ?: 0

fun ICartEntry.requireModified() = modified ?: false

fun ICartEntry.requireTotalPrice() = totalPrice ?: BigDecimal.ZERO

fun ICartEntry.requireUnitPrice() = unitPrice ?: BigDecimal.ZERO

fun ICartEntry.requireFormattedDisplayUOM() = formattedDisplayUOM ?: String.empty()

fun ICartEntry.requireNumberOfItemsPerUnit() = numberOfItemsPerUnit ?: 0.0
