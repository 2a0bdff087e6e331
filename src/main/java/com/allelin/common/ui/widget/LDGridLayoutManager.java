/*
 * Grid layout manager that lets callers turn predictive item animations on or off and that
 * swallows index errors thrown while laying out children.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LDGridLayoutManager extends GridLayoutManager {
    /**
     * Off by default, so predictive animations stay disabled until the setter enables them.
     */
    private boolean supportsPredictiveItemAnimations = false;

    public LDGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public LDGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public LDGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSupportsPredictiveItemAnimations(boolean supportsPredictiveItemAnimations) {
        this.supportsPredictiveItemAnimations = supportsPredictiveItemAnimations;
    }

    /**
     * RecyclerView checks this to decide whether to run predictive animations; it returns the flag
     * rather than the superclass answer.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return supportsPredictiveItemAnimations;
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; the layout pass then ends where super stopped,
        // and other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            //IOOB thrown from inside super.onLayoutChildren is ignored
        }
    }
}
