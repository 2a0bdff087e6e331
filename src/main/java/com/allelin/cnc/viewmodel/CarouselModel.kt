/*
 * Category list entry holding a list of child navigation nodes.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode

data class CarouselModel(
    val children: List<NavigationNode>
) : CategoryListModel()
