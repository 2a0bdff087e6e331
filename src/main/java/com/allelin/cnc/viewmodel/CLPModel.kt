/*
 * Category list entry pairing a navigation node with its optional search response.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.api.models.product.ProductSearchResults
import com.allelin.common.db.entity.NavigationNode

data class CLPModel(
    val response: ProductSearchResults?,
    val node: NavigationNode
) : CategoryListModel()
