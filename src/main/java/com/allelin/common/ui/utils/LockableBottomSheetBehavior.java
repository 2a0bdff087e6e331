/*
 * Bottom sheet behaviour that can be frozen. While locked, touch interception, touch handling,
 * nested scroll start and pre-fling all return false without reaching the base class, so the sheet
 * ignores drags and flings. When unlocked, each call defers to BottomSheetBehavior. from looks up
 * the instance attached to a view through its CoordinatorLayout params.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private boolean locked = false;

    public LockableBottomSheetBehavior() {
        super();
    }

    /**
     * CoordinatorLayout needs this constructor to create the behaviour when it is declared in
     * layout XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Locking leaves the sheet in its current state and only stops user gestures. setState calls
     * still go through the base class.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Short-circuiting keeps the base class from seeing the event at all while locked, so it
        // cannot start tracking a drag.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public static <V extends View> LockableBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws for a view outside a CoordinatorLayout, or for one with a different behaviour,
        // including a plain BottomSheetBehavior.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof LockableBottomSheetBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with LockableBottomSheetBehavior");
        }
        // Unchecked cast; the generic view type is not verified at runtime.
        return (LockableBottomSheetBehavior<V>) behavior;
    }
}
