package com.allelin.pcx.domain.product

import com.allelin.domain.productGrocery.entries.BadgeEntry
import com.allelin.domain.productGrocery.entries.BadgesEntry
import com.allelin.domain.productGrocery.entries.BreadcrumbEntry
import com.allelin.domain.productGrocery.entries.FilterGroupsEntry
import com.allelin.domain.productGrocery.entries.FilterGroupsValueEntry
import com.allelin.domain.productGrocery.entries.ImageUrlsEntry
import com.allelin.domain.productGrocery.entries.NutritionEntry
import com.allelin.domain.productGrocery.entries.NutritionFactEntry
import com.allelin.domain.productGrocery.entries.PriceEntry
import com.allelin.domain.productGrocery.entries.PricesEntry
import com.allelin.domain.productGrocery.entries.PricingUnitsEntry
import com.allelin.domain.productGrocery.entries.ProductSearchEntry
import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.entries.PromotionEntry
import com.allelin.domain.productGrocery.entries.ResponseBreadcrumbEntry
import com.allelin.domain.productGrocery.entries.ResponsePaginationEntry
import com.allelin.domain.productGrocery.entries.SortOptionEntry
import com.allelin.pcx.models.api.Badge
import com.allelin.pcx.models.api.Badges
import com.allelin.pcx.models.api.Breadcrumb
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.ImageUrls
import com.allelin.pcx.models.api.Nutrition
import com.allelin.pcx.models.api.NutritionFact
import com.allelin.pcx.models.api.Price
import com.allelin.pcx.models.api.Prices
import com.allelin.pcx.models.api.PricingUnits
import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.Promotion
import com.allelin.pcx.models.api.ResponseBreadcrumb
import com.allelin.pcx.models.api.ResponsePagination
import com.allelin.pcx.models.api.Result
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcx.models.api.Value

/**
 * Each of the six URL fields is copied by name, with no defaulting or rewriting.
 */
fun ImageUrls.toDomain() =
  ImageUrlsEntry(
    smallUrl = smallUrl,
    mediumUrl = mediumUrl,
    largeUrl = largeUrl,
    smallRetinaUrl = smallRetinaUrl,
    mediumRetinaUrl = mediumRetinaUrl,
    largeRetinaUrl = largeRetinaUrl,
  )

/**
 * Copies value, unit and quantity with no conversion, so units stay as the API reported them.
 */
fun Price.toDomain() =
  PriceEntry(
    value = value,
    unit = unit,
    quantity = quantity
  )

/**
 * price and wasPrice are mapped only when present; comparisonPrices keeps its order, and an empty
 * list stays empty rather than becoming null.
 */
fun Prices.toDomain() =
  PricesEntry(
    price = price?.toDomain(),
    wasPrice = wasPrice?.toDomain(),
    comparisonPrices = comparisonPrices?.map { it.toDomain() }
  )

/**
 * Copies the order limits and the weighted flag unchanged; nothing checks that minOrderQuantity is
 * at most maxOrderQuantity.
 */
fun PricingUnits.toDomain() =
  PricingUnitsEntry(
    type = type,
    unit = unit,
    interval = interval,
    minOrderQuantity = minOrderQuantity,
    maxOrderQuantity = maxOrderQuantity,
    weighted = weighted
  )

fun Badge.toDomain() =
  BadgeEntry(
    type = type,
    text = text,
    expiryDate = expiryDate
  )

/**
 * Each badge slot is converted on its own, so a response with only a dealBadge gives an entry
 * whose other two badges are null.
 */
fun Badges.toDomain() =
  BadgesEntry(
    textBadge = textBadge?.toDomain(),
    loyaltyBadge = loyaltyBadge?.toDomain(),
    dealBadge = dealBadge?.toDomain()
  )

/**
 * Product-level breadcrumb with a category code and URL, separate from ResponseBreadcrumb, which
 * carries filter group and filter codes.
 */
fun Breadcrumb.toDomain() =
  BreadcrumbEntry(
    categoryCode = categoryCode,
    name = name,
    url = url
  )

/**
 * All seven promotion fields copy across unchanged, including reward and pricingMethod.
 */
fun Promotion.toDomain() =
  PromotionEntry(
    type = type,
    expiryDate = expiryDate,
    title = title,
    promoType = promoType,
    pricingMethod = pricingMethod,
    text = text,
    reward = reward
  )

/**
 * Nested sub-nutrients use the same mapping, so a tree of any depth is converted.
 */
fun Nutrition.toDomain(): NutritionEntry =
  NutritionEntry(
    code = code,
    valueInGram = valueInGram,
    valuePercent = valuePercent,
    subNutrients = subNutrients?.map { it.toDomain() }
  )

fun NutritionFact.toDomain() =
  NutritionFactEntry(
    topNutrition = topNutrition?.map { it.toDomain() },
    calories = calories?.toDomain(),
    totalFat = totalFat?.toDomain(),
    totalCarbohydrate = totalCarbohydrate?.toDomain(),
    protein = protein?.toDomain(),
    potassium = potassium?.toDomain(),
    microNutrition = microNutrition?.toDomain(),
    cholesterol = cholesterol?.toDomain(),
    sodium = sodium?.toDomain(),
    disclaimer = disclaimer,
    ingredients = ingredients
  )

/**
 * List elements are dereferenced without a null check, so this mapping depends on the API lists
 * holding no null elements.
 */
fun Result.toDomain() =
  ProductSearchEntry(
    code = code,
    name = name,
    description = description,
    brand = brand,
    link = link,
    imageAssets = imageAssets?.map { it.toDomain() },
    packageSize = packageSize,
    shoppable = shoppable,
    prices = prices?.toDomain(),
    pricingUnits = pricingUnits?.toDomain(),
    badges = badges?.toDomain(),
    breadcrumbs = breadcrumbs?.map { it.toDomain() },
    averageWeight = averageWeight,
    stockStatus = stockStatus,
    upcs = upcs,
    articleNumber = articleNumber,
    ingredients = ingredients,
    promotions = promotions?.map { it.toDomain() },
    nutritionFacts = nutritionFacts?.map { it.toDomain() }
  )

/**
 * pageNumber, pageSize and totalResults are copied unchanged, so any page-count arithmetic is left
 * to the caller.
 */
fun ResponsePagination.toDomain() =
  ResponsePaginationEntry(
    pageNumber = pageNumber,
    pageSize = pageSize,
    totalResults = totalResults
  )


/**
 * selected passes through unchanged, marking the sort option the response reports as active.
 */
fun SortOption.toDomain() =
  SortOptionEntry(
    code = code,
    name = name,
    selected = selected
  )

/**
 * Renames disabled and selected to isDisabled and isSelected for the domain entry; code, name and
 * count are copied.
 */
fun Value.toDomain() =
  FilterGroupsValueEntry(
    code = code,
    name = name,
    count = count,
    isDisabled = disabled,
    isSelected = selected
  )


/**
 * Unlike most lists here, values is mapped without a safe call, so a filter group must arrive with
 * a values list; multiSelect becomes isMultiSelect.
 */
fun FilterGroups.toDomain() =
  FilterGroupsEntry(
    code = code,
    name = name,
    isMultiSelect = multiSelect,
    values = values.map { it.toDomain() }
  )

/**
 * Describes an applied filter by its group and filter codes and names; all four fields copy
 * unchanged.
 */
fun ResponseBreadcrumb.toDomain() =
  ResponseBreadcrumbEntry(
    filterGroupCode = filterGroupCode,
    filterGroupName = filterGroupName,
    filterCode = filterCode,
    filterName = filterName
  )

/**
 * results, pagination, sorts and filterGroups are read without null checks and must be present in
 * the response; only breadcrumbs may be absent.
 */
fun ProductSearchResult.toDomain() =
  ProductSearchResultEntry(
    query = query,
    requestId = requestId,
    correctedQuery = correctedQuery,
    results = results.map { it.toDomain() },
    pagination = pagination.toDomain(),
    sorts = sorts.map { it.toDomain() },
    filterGroups = filterGroups.map { it.toDomain() },
    breadcrumbs = breadcrumbs?.map { it.toDomain() }
  )
