/*
 * Maps true to View.VISIBLE and false to View.GONE for Rx visibility bindings.
 */
package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

internal object ShowIfTrue: Function<Boolean, Int> {
    override fun apply(x: Boolean): Int = if (x == true) View.VISIBLE else View.GONE
}
