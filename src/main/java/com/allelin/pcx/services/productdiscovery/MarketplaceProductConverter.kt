package com.allelin.pcx.services.productdiscovery

import com.allelin.discovery.repository.FilterSet
import com.allelin.discovery.repository.MarketplaceProduct
import com.allelin.discovery.repository.MarketplaceSearchResponse
import com.allelin.discovery.repository.SelectedFilter
import com.allelin.discovery.repository.Specification
import com.allelin.discovery.repository.Variant
import kotlin.reflect.full.memberProperties

/**
 * Image, seller, price and wasPrice all come from the first offer of the first variant. With no
 * variants or no offers, those fields are null, and the vendor name becomes "".
 */
internal fun MarketplaceProductResponse.toDomain(): MarketplaceProduct {
    // The first-offer chain is evaluated again for each field, so image, vendor, price and
    // wasPrice all read the same offer.
    return MarketplaceProduct(
        id = productId,
        title = title,
        image = variants.firstOrNull()?.offers?.firstOrNull()?.media?.images?.firstOrNull(),
        vendorName = variants.firstOrNull()?.offers?.firstOrNull()?.sellerName?:"",
        longDescription = longDescription,
        brand = brand,
        variants = variants.map { it.toDomain() },
        price = variants.firstOrNull()?.offers?.firstOrNull()?.price,
        wasPrice = variants.firstOrNull()?.offers?.firstOrNull()?.wasPrice

    )
}

/**
 * Custom specifications win even when the list is empty, because only a null customSpecifications
 * falls through to the reflected specifications. When both are null, the result is an empty list.
 * Size and color are null when variantTheme is null.
 */
internal fun VariantResponse.toDomain(): Variant {
    return Variant(
        id = variantId,
        size = variantTheme?.size,
        color = variantTheme?.color,
        offers = offers.map { it.toDomain() },
        specifications = customSpecifications?.map { it.toDomain() } ?: specifications?.toSpecificationsDomain() ?: emptyList()
    )
}

internal fun CustomSpecificationResponse.toDomain(): Specification {
    return Specification(
        name = name,
        value = value
    )
}

// Turns every non-null property of the specification into a name/value pair
internal fun ProductSpecificationResponse.toSpecificationsDomain(): List<Specification> {
    // Kotlin reflection reads every member property and keeps those whose value is non-null. For
    // example, color = "red" with size = null yields the single pair Specification("color",
    // "red").
    return ProductSpecificationResponse::class.memberProperties
        .filter { it.get(this)?.toString() != null }
        .map {
            Specification(it.name, it.get(this).toString())
        }
}



/**
 * Every list is mapped element by element, so the count and order of sorts, filters, results and
 * variants carry over unchanged.
 */
internal fun SearchResponse.toDomain(): MarketplaceSearchResponse {
    return MarketplaceSearchResponse(
        query = query,
        sorts = sorts.map {
            com.allelin.discovery.repository.SortObject(
                code = it.code,
                name = it.name,
                selected = it.selected
            )
        },
        pagination = com.allelin.discovery.repository.PaginationObject(
            pageNumber = pagination.pageNumber,
            pageSize = pagination.pageSize,
            totalResults = pagination.totalResults
        ),
        availableFilters = availableFilters.map { it.toDomain() },
        results = results.map{ it.toDomain() },
        title = title,
        shortDescription = shortDescription,
        longDescription = longDescription,
        brand = brand,
        variants = variants.map { it.toDomain() },
        appliedFilters = appliedFilters.map { it.toDomain() }
    )

}

internal fun FilterSetResponse.toDomain(): FilterSet {
    return FilterSet(
        code = code,
        name = name,
        multiSelect = multiSelect,
        values = values.map { it.toDomain() }
    )
}

internal fun SelectedFilterResponse.toDomain(): SelectedFilter {
    return SelectedFilter(
        code = code,
        name = name,
        group = group,
        groupName = groupName
    )
}
