package com.allelin.cnc.viewmodel

import com.allelin.common.api.models.product.getProductTileModel
import com.allelin.common.db.entity.NavigationNode
import com.allelin.producttile.models.ProductTileCarouselModel

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * IN: a child node and the cart's shoppable flag
 * OUT: the child's row, holding the first page of its products; a failed search gives no row
 */
internal class CategoryListingViewModelInitRowsChildRowClosure(
    private val closure: CategoryListingViewModelInitRowsClosure
) : Function<Pair<NavigationNode, Boolean>, Observable<CategoryListModel>> {

    override fun apply(it: Pair<NavigationNode, Boolean>): Observable<CategoryListModel> {
        val (child, cartShoppable) = it
        val viewModel = closure.viewModel
        return viewModel.productTileV2.flatMap { tileV2 ->
            // First page (0), with no sort and no filter.
            viewModel.categoryServiceApi.searchAsObservable(child.categoryCode, "", "", 0)
                .filter { response -> response.isSuccessful }
                .map { response ->
                    val results = response.result.searchResults
                    if (tileV2) {
                        CLPModelV2(
                            ProductTileCarouselModel(
                                title = child.title,
                                products = results.products.map { product ->
                                    product.getProductTileModel().apply { isCartShoppable = cartShoppable }
                                },
                                totalItems = results.pagination.orNull()?.totalNumberOfResults ?: 0
                            ),
                            child
                        )
                    } else {
                        CLPModel(response.result, child)
                    }
                }
        }
    }
}
