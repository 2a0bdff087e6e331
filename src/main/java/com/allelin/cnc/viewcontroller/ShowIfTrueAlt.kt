/*
 * Maps true to View.VISIBLE and false to View.GONE, comparing with the constant first.
 */
package com.allelin.cnc.viewcontroller

import android.view.View
import io.reactivex.functions.Function

internal object ShowIfTrueAlt : Function<Boolean, Int> {
    override fun apply(x: Boolean): Int = if (true == x) View.VISIBLE else View.GONE
}
