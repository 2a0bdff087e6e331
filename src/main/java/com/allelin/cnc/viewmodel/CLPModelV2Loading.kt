/*
 * Category list entry pairing a navigation node with a reassignable loading-state product tile
 * carousel.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode
import com.allelin.producttile.models.ProductTileLoadingCarouselModel

data class CLPModelV2Loading(
    var carousel: ProductTileLoadingCarouselModel,
    val node: NavigationNode
) : CategoryListModel()
