package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

/**
 * Same mapping as the first mapper: true shows the view and false removes it from layout.
 */
internal object SearchResultPlpVisibilityMapper2 : Function<Boolean, Int> {
    override fun apply(t: Boolean) = if (t) View.VISIBLE else View.GONE
}
