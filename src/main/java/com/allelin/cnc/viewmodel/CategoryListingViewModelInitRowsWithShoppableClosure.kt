package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode

import io.reactivex.functions.Function

/**
 * IN: a child node
 * OUT: the child with the cart's shoppable flag, which its product tiles show
 */
internal class CategoryListingViewModelInitRowsWithShoppableClosure(
    private val cartShoppable: Boolean
) : Function<NavigationNode, Pair<NavigationNode, Boolean>> {
    override fun apply(child: NavigationNode): Pair<NavigationNode, Boolean> = Pair(child, cartShoppable)
}
