/*
 * A LinearLayoutManager whose predictive item animations are switched on and off by a setter, off
 * by default. Its layout pass catches an IndexOutOfBoundsException instead of letting it
 * propagate.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LDLinearLayoutManager extends LinearLayoutManager {
    public LDLinearLayoutManager(Context context) {
        super(context);
    }

    public LDLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LDLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * While false, RecyclerView runs no predictive pre-layout pass for item animations with this
     * manager.
     */
    private boolean supportsPredictiveItemAnimations = false;

    public void setSupportsPredictiveItemAnimations(boolean supportsPredictiveItemAnimations) {
        this.supportsPredictiveItemAnimations = supportsPredictiveItemAnimations;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return supportsPredictiveItemAnimations;
    }


    // swallows IndexOutOfBoundsException thrown by RecyclerView during layout
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the exception is caught, this layout pass ends early with no rethrow, so the list
        // keeps whatever children the base class had already laid out.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
