package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

/**
 * Same mapping as SearchResultPlpFiltersVisibilityMapper: true shows the view and false removes it
 * from layout.
 */
internal object SearchResultPlpSortVisibilityMapper : Function<Boolean, Int> {
    override fun apply(t: Boolean) = if (t) View.VISIBLE else View.GONE
}
