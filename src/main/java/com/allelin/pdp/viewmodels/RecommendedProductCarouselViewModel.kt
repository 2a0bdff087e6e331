package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IRecommendedProductsDetails

/**
 * This is the carosul view model of type recommended, similar products.
 *
 * @property recommendedProducts recommended products are passed to this param to be displayed on carosul.
 */
class RecommendedProductCarouselViewModel(val recommendedProducts: List<IRecommendedProductsDetails>) : PDPItemViewModel()
