/*
 * Gives a LinearLayout the IShimmerLayout contract by holding an optional Shimmer and exposing its
 * size. It also forwards every layout and dispatchDraw call, after the normal work, to the shared
 * shimmer handlers.
 */
package com.allelin.shimmer.layouts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Size
import android.widget.LinearLayout
import com.allelin.shimmer.IShimmerLayout
import com.allelin.shimmer.Shimmer
import com.allelin.shimmer.handleDispatchDraw
import com.allelin.shimmer.handleOnLayout

/**
 * An implementation of [LinearLayout] that allows management of a shimmer field
 * in order to display said shimmer field when necessary
 */
class ShimmerLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IShimmerLayout {
    override var shimmer: Shimmer? = null
    /**
     * Computed on each access from width and height, so it is 0x0 until laid out.
     */
    override val viewSize: Size
        get() = Size(width, height)

    override fun forceInvalidate() {
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Layout of the children must finish first, because handleOnLayout works from the
        // resulting positions.
        super.onLayout(changed, left, top, right, bottom)
        handleOnLayout(changed, left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing the children first lets the shimmer overlay cover them.
        super.dispatchDraw(canvas)
        handleDispatchDraw(canvas)
    }
}
