package com.allelin.shimmer

import android.graphics.Canvas

import com.allelin.shimmer.enums.PlaceholderShape
import com.allelin.shimmer.enums.shouldDrawPlaceholder
import com.allelin.shimmer.enums.shouldDrawShimmer
import com.allelin.shimmer.registration.calculateViewDrawingRect

/**
 * Method that handles onLayout for a IShimmerLayout
 */
fun IShimmerLayout.handleOnLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Drawing rects depend on the layout bounds, so they are recomputed only when the layout
    // actually changed.
    if (!changed) return // if the layout was not updated, return

    shimmer?.let { shimmer ->
        shimmer.shimmerLayouts[this]?.apply {
            // Bounds are set before the view rects are calculated, since those rects are derived
            // within this layout.
            setBounds(left, top, right, bottom) // update shimmer layout
            shimmerViews
                .filter { it.registrationType.shouldDrawPlaceholder() } // filter views that need a placeholder
                .forEach { it.calculateViewDrawingRect() } // calculate and update drawable views
        }
    }
}

/**
 * Method that handles a dispatchDraw for a IShimmerLayout
 */
fun IShimmerLayout.handleDispatchDraw(canvas: Canvas) {
    shimmer?.let { shimmer ->
        shimmer.shimmerLayouts[this]?.apply {
            // Returns from the whole function, so nothing is drawn until the shimmer starts.
            if (!shimmer.isStarted) return // if the shimmer is not started do nothing
            prepareShimmerPaint() // prepare shimmer paint
            // Draw full view background color placeholder and shimmer if required
            shimmerViews
                .filter { it.registrationType.shouldDrawPlaceholder() }
                .filter { it.shouldDraw && it.started && it.view.isAttachedToWindow }
                .forEach {
                    // Views without a placeholder paint are skipped entirely, including their
                    // shimmer.
                    it.placeholderPaint?.also { paint ->
                        val rectF = it.viewRectF
                        val rect = it.viewRect
                        val radius = it.cornerRadius ?: 0f
                        when (it.placeholderShape) {
                            // Rounded drawing needs both a float rect and a positive radius;
                            // otherwise the integer rect is drawn with square corners.
                            PlaceholderShape.RECTANGLE -> if (rectF != null && radius > 0) {
                                // draw placeholder rounded rectangle
                                canvas.drawRoundRect(
                                    rectF,
                                    it.cornerRadius!!,
                                    it.cornerRadius!!,
                                    paint
                                )
                                // draw the shimmering effect
                                if (it.registrationType.shouldDrawShimmer()) {
                                    canvas.drawRoundRect(
                                        rectF,
                                        it.cornerRadius!!,
                                        it.cornerRadius!!,
                                        shimmerPaint
                                    )
                                }
                            } else {
                                // draw placeholder rectangle
                                canvas.drawRect(rect, paint)
                                // draw the shimmering effect
                                if (it.registrationType.shouldDrawShimmer()) {
                                    canvas.drawRect(rect, shimmerPaint)
                                }
                            }
                            PlaceholderShape.CIRCLE -> {
                                // The radius comes from the width only, so the circle fills a
                                // square view; e.g. left 10, top 20, width 40 gives center (30,
                                // 40) and radius 20.
                                val viewRadius = (rectF?.width() ?: rect.width().toFloat()) / 2f
                                val cx = (rectF?.left ?: rect.left.toFloat()) + viewRadius
                                val cy = (rectF?.top ?: rect.top.toFloat()) + viewRadius
                                // draw placeholder circle
                                canvas.drawCircle(cx, cy, viewRadius, paint)
                                // draw the shimmering effect
                                if (it.registrationType.shouldDrawShimmer()) {
                                    // The shimmer uses the same geometry as the placeholder so the
                                    // highlight stays inside its shape.
                                    canvas.drawCircle(cx, cy, viewRadius, shimmerPaint)
                                }
                            }
                        }
                    }
                }
        }
    }
}
