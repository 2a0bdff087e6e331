package com.allelin.shimmer

import android.util.Size

/**
 * A layout that draws the placeholders and shimmer of the views registered in it with a [Shimmer].
 */
interface IShimmerLayout {
    var shimmer: Shimmer?

    val viewSize: Size

    fun forceInvalidate()
}
