/*
 * Keeps the shimmer drawing state for one layout: its registered views, its listeners, and a paint
 * with a horizontal LinearGradient. setBounds rebuilds the gradient, and prepareShimmerPaint
 * slides it according to the Shimmer's animated fraction. The paint has no shader until
 * updateShader runs with non-empty bounds, so that must happen before prepareShimmerPaint.
 */
package com.allelin.shimmer.registration

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.view.ViewTreeObserver
import com.allelin.shimmer.IShimmerLayout
import com.allelin.shimmer.Shimmer

internal class ShimmerLayoutRegistrationData(
    val shimmerLayout: IShimmerLayout,
    private val shimmer: Shimmer,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val scrollListener: ViewTreeObserver.OnScrollChangedListener
) {
    val shimmerViews = mutableListOf<ShimmerViewRegistrationData>()
    val shimmerPaint: Paint = Paint().apply {
        isAntiAlias = true
        // SRC_OVER blends the gradient over pixels that are already drawn.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    private val matrix = Matrix()
    private val shimmerBounds = Rect()

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        shimmerBounds.set(left, top, right, bottom)
        updateShader()
    }

    fun prepareShimmerPaint(): Boolean {
        // Slides the gradient from just left of the bounds across to past the right edge
        matrix.reset()
        // With bounds 100 wide and a shimmer width of 40, translation runs from -80+0+20 = -60 at
        // fraction 0 to -80+180+20 = 120 at fraction 1.
        val translation = -2.0f * shimmer.defaultShimmerWidth + shimmer.animatedFraction * (shimmerBounds.width() + (2 * shimmer.defaultShimmerWidth)) + (shimmer.defaultShimmerWidth / 2)
        matrix.setTranslate(translation, 0f)
        shimmerPaint.shader.setLocalMatrix(matrix)
        // Always returns true.
        return true
    }

    fun updateShader() {
        val width = shimmerBounds.width().toFloat()
        val height = shimmerBounds.height().toFloat()

        // Empty or inverted bounds keep the previous shader unchanged.
        if (width <= 0 || height <= 0) {
            return
        }

        // The band spans x 0 to the shimmer width, and CLAMP repeats its edge colors beyond it.
        // LinearGradient throws if the colors and positions lists differ in length.
        shimmerPaint.shader = LinearGradient(
            0f, 0f,
            shimmer.defaultShimmerWidth.toFloat(), 0f,
            shimmer.colors.toIntArray(), shimmer.shimmerPositions.toFloatArray(), Shader.TileMode.CLAMP
        )
    }
}
