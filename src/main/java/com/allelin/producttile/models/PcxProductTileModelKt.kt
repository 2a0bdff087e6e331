@file:JvmName("PcxProductTileModelKt")

package com.allelin.producttile.models

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

private const val NUMBER_OF_LOADING_ELEMENTS_CAROUSEL = 5

val StringResourceAccessor.accessibilityString: AccessibilityString.Resournce
    get() = AccessibilityString.Resournce(this)

val String?.accessibilityString: AccessibilityString.JString
    get() = AccessibilityString.JString(this)

/**
 * Pads to an even count: 4 items gives 6, 5 items gives 6, and with canLoadMore false the list is
 * returned unchanged.
 */
fun List<PcxProductTileModel>.addLoadingIfCanLoadMore(canLoadMore: Boolean): List<PcxProductTileModel> {
    val numberOfItems = when {
        canLoadMore -> {
            if (this.size % 2 == 0) {
                // load two loading items if we can still load more
                2
            } else {
                // load one loading items to make sure we have even number of items
                1
            }
        }
        else -> 0
    }
    // Zero items yields an empty list, so the result then equals the input.
    val loadingItems = ProductTileLoadingModel.getList(numberOfItems)
    return (this + loadingItems)
}
