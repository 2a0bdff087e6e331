/*
 * Turns a ConstraintLayout into an IShimmerLayout. It holds an optional Shimmer, reports its
 * current size, and after its own layout and drawing passes it calls the shared handleOnLayout and
 * handleDispatchDraw extensions.
 */
package com.allelin.shimmer.layouts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import com.allelin.shimmer.IShimmerLayout
import com.allelin.shimmer.Shimmer
import com.allelin.shimmer.handleDispatchDraw
import com.allelin.shimmer.handleOnLayout

/**
 * An implementation of [ConstraintLayout] that allows management of a shimmer field
 * in order to display said shimmer field when necessary
 */
class ShimmerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IShimmerLayout {
    override var shimmer: Shimmer? = null
    override val viewSize: Size
        get() = Size(width, height)

    override fun forceInvalidate() {
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Super runs first so children already have their final positions when the shimmer handler
        // measures them.
        super.onLayout(changed, left, top, right, bottom)
        handleOnLayout(changed, left, top, right, bottom)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn before the handler, so anything it paints is layered over them.
        super.dispatchDraw(canvas)
        handleDispatchDraw(canvas)
    }
}
