package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IRecommendedProductsDetails
import com.allelin.producttile.ProductTileAdapterViewModel

/**
 * This is the carosul view model of type recommended, similar products.
 *
 * @property recommendedProducts recommended products are passed to this param to be displayed on carosul.
 */
class RecommendedProductCarouselV2ViewModel(val recommendedProducts: List<IRecommendedProductsDetails>,
                                            val productTileAdapterViewModel: ProductTileAdapterViewModel,
                                            val isCartShoppable: Boolean) : PDPItemViewModel()
