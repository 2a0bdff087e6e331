/*
 * Registration helpers. One reports whether any registered view has started, and it is false for
 * an empty map. The other sets shouldDraw and, for visible views, places the view's rectangle in
 * its parent's coordinates.
 */
package com.allelin.shimmer.registration

import android.graphics.RectF
import com.allelin.shimmer.IShimmerLayout

/**
 * Checks if any views are started in the given [Map]
 */
internal fun Map<IShimmerLayout, ShimmerLayoutRegistrationData>.hasAnyStartedView() =
    this.values.map { registrationInfo ->
        registrationInfo.shimmerViews.any { it.started }
    }.filter { it }.any()

internal fun ShimmerViewRegistrationData.calculateViewDrawingRect() {
    if (!view.isAttachedToWindow) {
        shouldDraw = false
        return
    }
    // A false result means no part of the view is visible, so drawing is turned off.
    if (view.getLocalVisibleRect(viewRect)) {
        view.getDrawingRect(viewRect)
        // Converts viewRect from the view's own coordinates into the parent's.
        parentAsViewGroup().offsetDescendantRectToMyCoords(view, viewRect)
        this.shouldDraw = true
        if ((cornerRadius ?: 0f) > 0f) {
            // The RectF copy is refreshed only when the corner radius is positive; otherwise
            // viewRectF keeps its old value.
            viewRectF = RectF(viewRect)
        }
    } else {
        this.shouldDraw = false
    }
}
