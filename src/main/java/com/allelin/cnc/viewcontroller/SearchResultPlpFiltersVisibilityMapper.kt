/*
 * RxJava Function mapping true to View.VISIBLE and false to View.GONE, which frees the layout
 * space.
 */
package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

internal object SearchResultPlpFiltersVisibilityMapper : Function<Boolean, Int> {
    override fun apply(t: Boolean) = if (t) View.VISIBLE else View.GONE
}
