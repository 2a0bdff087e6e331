package com.allelin.common.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed dp gap between items, but never after the last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int dimension;
    private int orientation = HORIZONTAL;

    public SpaceItemDecoration(int defaultDimens) {
        this.dimension = defaultDimens;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, or for the last item, no gap is added.
        if(adapter != null && parent.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
            Context context = parent.getContext();
            // The dimension is in dp; 8 dp on a density of 2.0 gives 16 px.
            int dimensInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, context.getResources().getDisplayMetrics());
            switch (orientation) {
                case VERTICAL:
                    outRect.bottom = dimensInPixels;
                    break;
                case HORIZONTAL:
                    // Horizontal spacing goes on the left edge; any other orientation value adds
                    // no gap.
                    outRect.left = dimensInPixels;
            }
        }
    }

}
