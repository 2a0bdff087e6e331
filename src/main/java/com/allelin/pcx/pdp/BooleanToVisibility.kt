/*
 * An RxJava mapping function that turns true into View.VISIBLE and false into View.GONE.
 */
package com.allelin.pcx.pdp

import android.view.View

internal class BooleanToVisibility : io.reactivex.functions.Function<Boolean, Int> {
    override fun apply(b: Boolean): Int {
        return if (b) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
