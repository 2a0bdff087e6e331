/*
 * Builds semicolon-separated product strings for analytics: an empty leading field, the article
 * number, four empty fields, then optional quantity events.
 */
package com.allelin.producttile.analytics

import com.allelin.producttile.ProductTileStepperViewModel
import com.allelin.producttile.models.ProductTileModel
import java.math.BigDecimal

fun ProductTileModel.getProductsArticleNumber(): String = ";$articleNumber;;;;"

fun ProductTileStepperViewModel.getProductsArticleNumber(): String = ";$articleNumber;;;;"

fun ProductTileStepperViewModel.getStepperIncreaseProductData(quantity: BigDecimal): String = ";$articleNumber;;;;event89=$quantity|event92=$quantity;"

/**
 * Quantity 2 gives event90=2|event93=-2, because the second event takes the negated amount.
 */
fun ProductTileStepperViewModel.getStepperDecreaseProductData(quantity: BigDecimal): String = ";$articleNumber;;;;event90=$quantity|event93=${quantity.negate()};"
