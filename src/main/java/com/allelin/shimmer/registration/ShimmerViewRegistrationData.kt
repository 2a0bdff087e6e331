/*
 * Holds the per-view state of one shimmer registration: the view, its parent layout and
 * registration, the drawing rectangle, paint, shape, attached listeners and the view's saved
 * interaction flags. Setting cornerRadius creates or drops the float rectangle viewRectF, and
 * setting viewRectF writes its rounded bounds back into viewRect, so both rectangles stay in step.
 */
package com.allelin.shimmer.registration

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.allelin.shimmer.IShimmerLayout
import com.allelin.shimmer.enums.PlaceholderShape
import com.allelin.shimmer.enums.RegistrationType

internal class ShimmerViewRegistrationData(
    val view: View,
    val parentShimmerLayout: IShimmerLayout,
    val parentRegistrationData: ShimmerLayoutRegistrationData,
) {
    var tag: String? = null
    val viewRect = Rect()

    var placeholderPaint: Paint? = null

    var registrationType: RegistrationType = RegistrationType.PLACEHOLDER_SHIMMER
    var placeholderShape: PlaceholderShape = PlaceholderShape.RECTANGLE

    private var _cornerRadius: Float? = null
    var cornerRadius: Float?
        get() {
            return _cornerRadius
        }
        set(value) {
            // A positive radius switches to a float rectangle seeded from viewRect; a zero,
            // negative or null radius first rounds the current float bounds back into viewRect and
            // then drops the float rectangle.
            if (value != null && value > 0) {
                viewRectF = RectF(viewRect)
            } else {
                // dispose of the corners and revert back to rectangles
                viewRectF?.run {
                    if (this != null) {
                        round(viewRect)
                    }
                    viewRectF = null
                }
            }

            _cornerRadius = value
        }

    /**
     * Any non-null value is rounded into viewRect, so a RectF of (0.4, 0, 10.6, 5) leaves viewRect
     * at (0, 0, 11, 5); assigning null leaves viewRect unchanged.
     */
    var viewRectF: RectF? = null
        set(value) {
            field = value
            value?.round(viewRect)
        }

    var started: Boolean = false
    var shouldDraw = true

    var layoutChangeListener: View.OnLayoutChangeListener? = null
    var attachStateListener: View.OnAttachStateChangeListener? = null

    /**
     * Captured when the registration starts and written back to the view when it stops.
     */
    var wasEnabled: Boolean = false
    var wasClickable: Boolean = false
    var wasFocusable: Boolean = false
    var wasFocusableInTouchMode: Boolean = false

    var wasLongClickable: Boolean = false

    /**
     * Detaches both listeners from the view and clears the stored references.
     */
    fun removeListeners() {
        view.removeOnLayoutChangeListener(layoutChangeListener)
        layoutChangeListener = null
        view.removeOnAttachStateChangeListener(attachStateListener)
        attachStateListener = null
    }

    /**
     * Throws IllegalArgumentException when the parent layout is not also a ViewGroup.
     */
    internal fun parentAsViewGroup() = parentShimmerLayout as? ViewGroup
        ?: throw IllegalArgumentException("Parent must be a View Group")
}
