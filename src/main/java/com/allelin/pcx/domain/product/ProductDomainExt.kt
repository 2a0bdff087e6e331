/*
 * Converts the domain search inputs (sort, filter and the search request) into the API request
 * models used for product search. SearchRequestModel.toApiRequestModel is the entry point. It
 * calls the filter and sort mappers only when those are set, and takes the store and cart fields
 * from cartInfo. The current date and the locale language are read when the call is made.
 */
package com.allelin.pcx.domain.product

import com.allelin.domain.productGrocery.ProductSearchSort
import com.allelin.domain.productGrocery.models.FilterModel
import com.allelin.domain.productGrocery.models.SearchRequestModel
import com.allelin.pcx.models.api.Filter
import com.allelin.pcx.models.api.Pagination
import com.allelin.pcx.models.api.ProductSearchRequest
import com.allelin.pcx.models.api.Sort
import com.allelin.pcxcore.LocaleUtils
import com.allelin.pcxcore.ext.formatTimeInDDMMYYYY
import java.util.Date

/**
 * Used when cartInfo.pickupType is null or blank, so a pickup type of "   " is sent as "STORE".
 */
private const val DEFAULT_PICKUP_TYPE = "STORE"

/**
 * Every request built here sends this same list as its features.
 */
private val DEFAULT_FACADE_SEARCH_FEATURES = listOf(
  "loyaltyServiceIntegration",
  "sunnyValeServiceIntegration"
)

/**
 * Each sort field is converted only when it is set; unset fields are passed to Sort as null, by
 * position, in the order price, topSeller, title, name.
 */
fun ProductSearchSort.toApiSort() =
  Sort(
    price?.stringValue(),
    topSeller?.stringValue(),
    title?.stringValue(),
    name?.stringValue()
  )

/**
 * Only promotions is changed on the way, converted to a List with toList(); every other field
 * passes through as it is.
 */
fun FilterModel.toApiRequestModel() =
  Filter(
    categories = categories,
    promotionalProductsOnly = promotionalProductsOnly,
    promotions = promotions?.toList(),
    guidingStarsRating = guidingStarsRating,
    priceRanges = priceRanges,
    brand = brand,
    weeklyFlyer = weeklyFlyer
  )

/**
 * Returns the product search request model with pagination.
 */
fun SearchRequestModel.toApiRequestModel(pageSize: Int) =
  ProductSearchRequest(
    term = term,
    date = Date().formatTimeInDDMMYYYY(),
    storeId = cartInfo.storeId ?: "",
    lang = LocaleUtils.getLocale().language,
    cartId = cartInfo.cartId,
    pickupType = (cartInfo.pickupType?.takeIf { it.isNotBlank() } ?: DEFAULT_PICKUP_TYPE),
    banner = cartInfo.bannerId,
    pcId = cartInfo.pcId,
    pickupDate = null,
    pagination = Pagination(
      from = page ?: 0,
      size = pageSize
    ),
    features = DEFAULT_FACADE_SEARCH_FEATURES,
    enableSeldonIntegration = true,
    inventoryInfoRequired = true,
    filter = filter?.toApiRequestModel(),
    sort = sort?.toApiSort(),
    categoryId = categoryId
  )
