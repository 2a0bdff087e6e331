/*
 * Builds the GroceryProductDetails model from three sources: a full product-details response, a
 * search result, or a base product. There is also an empty placeholder. Each converter also takes
 * an optional cart Entry and a favourite flag. When an entry exists, its quantity and productPrice
 * replace the source's values. Without one, quantity is 0 and the price comes from the source,
 * falling back to zero. Missing text becomes an empty string, and order limits default to a
 * minimum of 1, a maximum of 999 and an interval of 1. Of the three converters, only from copies
 * nutrition, safety, health and origin data.
 */
package com.allelin.pcx.pdp

import com.allelin.cart.ProductPrice
import com.allelin.common.api.models.product.ProductDetails
import com.allelin.common.api.models.product.SearchProduct
import com.allelin.common.view.product.BaseProduct
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.SubstitutionPreferences
import com.allelin.onlinecart.productPrice
import com.allelin.pdp.datamodels.ComparisonPrice
import com.allelin.pdp.datamodels.HealthIcon
import com.allelin.pdp.datamodels.ProductDeal
import com.allelin.pdp.datamodels.SafetyIcon
import com.allelin.pdp.interfaces.IGroceryProductDetails

import java.math.BigDecimal

/**
 * Substitution preferences come from the entry, or default to (false, "") when there is none.
 * sellingType is matched by enum constant name, so a name with no matching SellingType constant
 * makes valueOf throw IllegalArgumentException. The image list is passed through as it is, while
 * the other converters build it from a single primary image.
 */
fun GroceryProductDetails.Companion.from(pdpResponse: ProductDetails, entry: Entry?, isInFavourites: Boolean): GroceryProductDetails {
    // Price example: with no entry, a response price of null and a wasPrice of 3.99 give
    // ProductPrice(0, 3.99). With an entry, the entry's productPrice is used and the response
    // prices are ignored.
    return GroceryProductDetails(
        name = pdpResponse.productName ?: "",
        quantity = entry?.quantity ?: 0,
        substitutionData = entry?.substitutionPreferences ?: SubstitutionPreferences(false, ""),
        description = pdpResponse.description ?: "",
        number = pdpResponse.id ?: "",
        origin = pdpResponse.countryOfOrigin,
        safetyList = pdpResponse.safetyIcons?.map {
            // Copies icon, title and description one by one. A null safetyIcons list stays null
            // rather than becoming empty.
            SafetyIcon(
                it.icon,
                it.title,
                it.description
            )
        },
        healthList = pdpResponse.healthIcons?.map {
            // Copies code, name and value. As with safety icons, a null healthIcons list yields a
            // null healthList.
            HealthIcon(
                it.code,
                it.name,
                it.value
            )
        },
        nutrition = pdpResponse.pcxNutrition,
        nutritionList = pdpResponse.pcxNutritionList,
        ingredients = pdpResponse.pcxIngredients,
        disclaimer = pdpResponse.productNutritionDisclaimer,
        nutritionVisible = pdpResponse.isNutritionPanelVisible,
        isInFavourites = isInFavourites,
        images = pdpResponse.productImageUrls,
        brand = pdpResponse.brand ?: "",
        baseUnit = pdpResponse.baseUnit ?: "",
        promoType = pdpResponse.promoType.orNull(),
        loyaltyPoints = pdpResponse.loyaltyPoints.orNull(),
        minOrderQuantity = pdpResponse.minOrderQuantity?.toInt() ?: 1,
        maxOrderQuantity = pdpResponse.maxOrderQuantity?.toInt() ?: 999,
        interval = pdpResponse.interval ?: 1,
        isWeighted = pdpResponse.weighted,
        sellingType = pdpResponse.sellingType?.let { IGroceryProductDetails.SellingType.valueOf(it.name) },
        productPrice = entry?.productPrice
            ?: ProductPrice(price = pdpResponse.price ?: BigDecimal.ZERO, wasPrice = pdpResponse.wasPrice),
        comparisonPrices = pdpResponse.comparisonPrices.mapNotNull {
            // comparisonPrices is mapped without a safe call, so the list itself is non-null here
            // and only its elements can be null. A null price stays null, and any other price is
            // converted to Double.
            if (it == null) null else ComparisonPrice(
                price = it.price?.toDouble(),
                uom = it.uom,
                unit = it.unit
            )
        },
        deals = pdpResponse.deals.map {
            // A deal with no title gets an empty title, and its end time is copied unchanged.
            ProductDeal(
                dealTitle = it.dealTitle ?: "",
                dealEndTime = it.dealEndTime
            )
        },
    )
}

/**
 * Substitution preferences are always the default (false, ""), even when a cart entry exists.
 * images holds at most one element and is empty when primaryImage is null. Nutrition, safety,
 * health and origin are not passed, so they take the constructor's defaults.
 */
fun GroceryProductDetails.Companion.fromSearchProduct(searchProduct: SearchProduct, entry: Entry?, favourite : Boolean): GroceryProductDetails {
    return GroceryProductDetails(
        name = searchProduct.productName ?: "",
        quantity = entry?.quantity ?: 0,
        substitutionData = SubstitutionPreferences(false, ""),
        description = searchProduct.description ?: "",
        number = searchProduct.id ?: "",
        images = listOfNotNull(searchProduct.primaryImage),
        brand = searchProduct.brand ?: "",
        baseUnit = searchProduct.baseUnit ?: "",
        promoType = searchProduct.promoType.orNull(),
        loyaltyPoints = searchProduct.loyaltyPoints.orNull(),
        isInFavourites = favourite,
        productPrice = entry?.productPrice
            ?: ProductPrice(price = searchProduct.price ?: BigDecimal.ZERO, wasPrice = searchProduct.wasPrice),
        comparisonPrices = searchProduct.comparisonPrices.mapNotNull {
            // Null entries are dropped from the list.
            if (it == null) null else ComparisonPrice(
                price = it.price?.toDouble(),
                uom = it.uom,
                unit = it.unit
            )
        },
        deals = searchProduct.deals.map {
            // Uses the same deal mapping as from: a missing title becomes "" and the end time is
            // kept as it is.
            ProductDeal(
                dealTitle = it.dealTitle ?: "",
                dealEndTime = it.dealEndTime
            )
        },
        minOrderQuantity = searchProduct.minOrderQuantity?.toInt() ?: 1,
        maxOrderQuantity = searchProduct.maxOrderQuantity?.toInt() ?: 999,
        interval = searchProduct.interval ?: 1,
        isWeighted = searchProduct.weighted,
        sellingType = searchProduct.sellingType?.let { IGroceryProductDetails.SellingType.valueOf(it.name) },
    )
}

/**
 * Unlike fromSearchProduct, this converter takes substitution preferences from the entry when one
 * exists. Promo type and loyalty points are always null, and comparison prices and deals are
 * always empty. The order limits and selling type still come from the base product.
 */
fun GroceryProductDetails.Companion.fromBaseProduct(baseProduct: BaseProduct, entry: Entry?, favourite : Boolean): GroceryProductDetails {
    return GroceryProductDetails(
        name = baseProduct.productName ?: "",
        quantity = entry?.quantity ?: 0,
        substitutionData = entry?.substitutionPreferences ?: SubstitutionPreferences(false, ""),
        description = baseProduct.description ?: "",
        number = baseProduct.id ?: "",
        images = listOfNotNull(baseProduct.primaryImage),
        brand = baseProduct.brand ?: "",
        baseUnit = baseProduct.baseUnit ?: "",
        promoType = null,
        loyaltyPoints = null,
        isInFavourites = favourite,
        productPrice = entry?.productPrice
            ?: ProductPrice(price = baseProduct.price ?: BigDecimal.ZERO, wasPrice = baseProduct.wasPrice),
        comparisonPrices = listOf(),
        deals = listOf(),
        minOrderQuantity = baseProduct.minOrderQuantity?.toInt() ?: 1,
        maxOrderQuantity = baseProduct.maxOrderQuantity?.toInt() ?: 999,
        interval = baseProduct.interval ?: 1,
        isWeighted = baseProduct.weighted,
        sellingType = baseProduct.sellingType?.let { IGroceryProductDetails.SellingType.valueOf(it.name) },
    )
}

/**
 * A model with every text field empty, a zero price with no wasPrice, no favourite flag and no
 * selling type. It uses the same 1, 999 and 1 order limits as the converters' defaults.
 */
fun GroceryProductDetails.Companion.empty() = GroceryProductDetails(
    name = "",
    quantity = 0,
    substitutionData = SubstitutionPreferences(false, ""),
    description = "",
    nutritionList = listOf(),
    disclaimer = "",
    nutritionVisible = false,
    number = "",
    origin = "",
    isInFavourites = false,
    safetyList = listOf(),
    healthList = listOf(),
    images = listOf(),
    baseUnit = "",
    brand = "",
    productPrice = ProductPrice(price = BigDecimal.ZERO, wasPrice = null),
    comparisonPrices = listOf(),
    deals = listOf(),
    minOrderQuantity = 1,
    maxOrderQuantity = 999,
    isWeighted = false,
    interval = 1,
    sellingType = null,
)
