/*
 * Category list entry pairing a navigation node with a reassignable product tile carousel.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode
import com.allelin.producttile.models.ProductTileCarouselModel

data class CLPModelV2(
    var carousel: ProductTileCarouselModel,
    val node: NavigationNode
) : CategoryListModel()
