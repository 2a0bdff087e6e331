package com.allelin.cnc.viewmodel

import com.allelin.cnc.models.ProductSearchLoadingData
import com.allelin.pcx.models.api.Filter
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.Sort
import com.allelin.pcx.models.api.Value
import com.allelin.pcx.models.api.productTileModel
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileEmptyState
import com.allelin.producttile.models.ProductTileLoadingModel
import com.allelin.producttile.models.addLoadingIfCanLoadMore

import io.reactivex.ObservableTransformer

fun getProductTileModelList(state: ProductTileEmptyState):
    ObservableTransformer<ProductSearchLoadingData, List<PcxProductTileModel>> =
    ObservableTransformer { upStream ->
        upStream
            .map { (products, canLoadMore, isFavouritesEnabled) ->
                products.map {
                    // A null product becomes a loading placeholder, so the list keeps its length
                    // and positions.
                    it?.productTileModel(isFavouritesEnabled)
                        ?: ProductTileLoadingModel()
                } to canLoadMore
            }
            .map {
                // This runs before checkError, so when more can load the list is never empty and
                // no empty-state tile is shown.
                addLoadingIfCanLoadMore(it.first, it.second)
            }.map {
                it.checkError(state)
            }
    }

/**
 * An empty list gets exactly one full-screen tile chosen by the screen state; a non-empty list is
 * returned unchanged.
 */
private fun List<PcxProductTileModel>.checkError(state: ProductTileEmptyState): List<PcxProductTileModel> {
    return if (isNotEmpty()) {
        this
    } else when (state) {
        ProductTileEmptyState.FILTER -> this + listOf(FullScreenModel.EmptyFilterProductTileModel)
        ProductTileEmptyState.SEARCH -> this + listOf(FullScreenModel.EmptySearchProductTileModel())
        ProductTileEmptyState.FAVOURITES -> this + listOf(FullScreenModel.EmptyFavouritesProductTileModel)
    }
}

internal fun getFilter(facets: List<FilterGroups>): Filter {
    val categories = mutableListOf<String>()
    val promotions = mutableListOf<String>()
    val guardingStarsProductRatingSearch =
        mutableListOf<String>()
    val priceRange = mutableListOf<String>()
    val productBrand = mutableListOf<String>()
    val weeklyFlyer = mutableListOf<String>()
    facets.forEach {
        it.code?.run {
            // Only selected values count, and a value with a null code is skipped.
            it.values.filter { value: Value ->
                value.selected
            }.forEach {
                // FilterCodes.valueOf throws IllegalArgumentException when an upper-cased group
                // code has no matching constant, so an unknown facet group fails the whole call.
                when (FilterCodes.valueOf(toUpperCase())) {
                    FilterCodes.CATEGORY -> it.code?.run { categories.add(this) }
                    FilterCodes.PROMOTIONS -> it.code?.run { promotions.add(this) }
                    FilterCodes.GUIDINGSTARSRATING -> it.code?.run {
                        guardingStarsProductRatingSearch.add(this)
                    }
                    FilterCodes.PRICERANGES -> it.code?.run { priceRange.add(this) }
                    FilterCodes.PRODUCTBRAND -> it.code?.run { productBrand.add(this) }
                    FilterCodes.WEEKLYFLYER -> it.code?.run { weeklyFlyer.add(this) }
                }
            }
        }
    }

    // The promotions flag is true exactly when at least one promotion was selected; every empty
    // list is sent as null rather than empty.
    return Filter(
        categories.ifEmpty { null },
        promotions.isNotEmpty(),
        promotions.ifEmpty { null },
        guardingStarsProductRatingSearch.ifEmpty { null },
        priceRange.ifEmpty { null },
        productBrand.ifEmpty { null },
        weeklyFlyer.ifEmpty { null }
    )
}

/**
 * Any key other than the three listed, including null, gives no sort.
 */
internal fun buildSort(x: String?): Sort? {
    return when (x) {
        "title-asc" -> Sort(title = "asc")
        "price-asc" -> Sort(displayPrice = "asc")
        "price-desc" -> Sort(displayPrice = "desc")
        else -> null
    }
}
