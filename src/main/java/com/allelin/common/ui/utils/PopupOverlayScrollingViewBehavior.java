/*
 * Scrolling view behaviour that also follows a bottom sheet sibling, hiding or showing its own
 * view as the sheet moves. layoutDependsOn makes any child with a BottomSheetBehavior a
 * dependency. On each change the behaviour finds and weakly caches that sheet's behaviour and
 * computes how far the sheet sits between its peek height and full height. It keeps the view
 * visible only while that offset is positive and not shrinking, and it stores the last offset
 * between calls for the comparison.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public class PopupOverlayScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Offset from the previous change, compared with the new one to tell whether the sheet is
     * rising or falling.
     */
    private float mDependentViewOffset = 0;
    /**
     * Held weakly and rediscovered whenever it is null or has been cleared.
     */
    private WeakReference<BottomSheetBehavior> mBottomSheetBehaviorRef;

    public PopupOverlayScrollingViewBehavior() {
        super();
    }

    public PopupOverlayScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
            return lp.getBehavior() instanceof BottomSheetBehavior;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (mBottomSheetBehaviorRef == null || mBottomSheetBehaviorRef.get() == null) {
            findBottomSheetBehavior(parent);
        }

        if (mBottomSheetBehaviorRef.get() == null) {
            return false;
        }

        float currentOffset = getSlideOffset(parent, dependency, mBottomSheetBehaviorRef.get());
        // The view stays visible only when currentOffset > 0 and is at least the previous offset.
        // Moving from 0.3 to 0.5 shows it, 0.5 to 0.4 hides it, and 0 hides it.
        setVisibility(child, (!(mDependentViewOffset <= currentOffset) || !(currentOffset > 0))
                ? View.GONE
                : View.VISIBLE);
        mDependentViewOffset = currentOffset;
        return true;
    }

    private void setVisibility(View child, int visibility) {
        // Skipping an unchanged visibility avoids a redundant setVisibility call on every sheet
        // movement.
        if (visibility == child.getVisibility()) {
            return;
        }
        child.setVisibility(visibility);
    }

    private float getSlideOffset(CoordinatorLayout parent, View dependency, BottomSheetBehavior bottomSheetBehavior) {
        int parentHeight = parent.getMeasuredHeight();
        float dependentLocationY = dependency.getY();
        int peekHeight = bottomSheetBehavior.getPeekHeight();
        int dependentViewHeight = dependency.getHeight();
        // The denominator reduces to sheet height minus peek height, so the fraction is 0 at the
        // peek position and 1 when the sheet is fully open. With a parent 1000 high, peek 200 and
        // a sheet 600 high, y 800 gives 0, y 600 gives 0.5 and y 400 gives 1.
        float currentOffset = (parentHeight - peekHeight - dependentLocationY)
                / (float) ((parentHeight - peekHeight) - (parentHeight - dependentViewHeight));
        return currentOffset;
    }

    private void findBottomSheetBehavior(CoordinatorLayout parent) {
        // Scans every child and keeps the last one with a BottomSheetBehavior. If there is none,
        // the reference stays as it was.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    mBottomSheetBehaviorRef = new WeakReference<>((BottomSheetBehavior) behavior);
                }
            }
        }
    }
}
