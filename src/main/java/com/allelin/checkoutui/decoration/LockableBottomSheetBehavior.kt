/*
 * Extends BottomSheetBehavior with a lock flag that gates four callbacks: touch interception,
 * touch handling, nested scroll start and nested pre-fling. While the flag is set, each returns
 * false before the base behavior is reached, so drags and flings cannot move the sheet. When it is
 * clear, each call passes straight to the base class. The companion lookup fetches this behavior
 * from a view's CoordinatorLayout layout params.
 */
package com.allelin.checkoutui.decoration

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs)

    /**
     * Checked by every overridden callback; it starts false, so by default every call passes
     * through.
     */
    private var locked: Boolean = false

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // The && short-circuits, so when locked the base method is never called and never sees the
        // event.
        return !locked && super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return !locked && super.onTouchEvent(parent, child, event)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Returning false tells CoordinatorLayout the sheet takes no part in this nested scroll,
        // so a scrolling child cannot drag it.
        return !locked && super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return !locked && super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        )
    }

    companion object {
        /**
         * The view must be non-null and a CoordinatorLayout child whose behavior is this class;
         * otherwise the !! throws NullPointerException, or IllegalArgumentException is thrown.
         */
        fun <V : View> from(view: V?): LockableBottomSheetBehavior<V> {
            val lp: ViewGroup.LayoutParams = view!!.layoutParams
            if (lp !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            }
            val behavior: CoordinatorLayout.Behavior<*> = lp.behavior
                ?: throw IllegalArgumentException("The view is not associated with LockableBottomSheetBehavior")
            if (behavior is LockableBottomSheetBehavior<*>) {
                return behavior as LockableBottomSheetBehavior<V>
            } else {
                throw IllegalArgumentException("The view is not associated with LockableBottomSheetBehavior")
            }
        }
    }

}
