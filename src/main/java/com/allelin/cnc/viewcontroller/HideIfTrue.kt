/*
 * Maps false to View.VISIBLE and true to View.GONE for Rx visibility bindings.
 */
package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

internal object HideIfTrue: Function<Boolean, Int> {
    override fun apply(x: Boolean): Int = if (x == false) View.VISIBLE else View.GONE
}
