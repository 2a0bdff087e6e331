/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class
 * eu.davidea.flexibleadapter.common.FlexibleItemDecoration. Offsets (in dp) can be given per view
 * type, and with withEdge the outer edges of the list get them too; a divider, when set, is drawn
 * below the items of the chosen view types (all when none are chosen), under the items or over
 * them with withDrawOver, and below the last item only with withDrawDividerOnLastItem.
 */
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {

    protected Drawable mDivider;
    private final Context context;
    private final SparseArray<int[]> viewTypeOffsets = new SparseArray<>();
    private final List<Integer> dividerViewTypes = new ArrayList<>();
    private final Rect bounds = new Rect();
    private boolean drawOver;
    private boolean drawDividerOnLastItem;
    private boolean withEdge;

    public FlexibleItemDecoration(Context context) {
        this.context = context;
    }

    /** Uses the theme's list divider, drawn below items of the given view types (all when none). */
    public FlexibleItemDecoration withDefaultDivider(Integer... viewTypes) {
        TypedArray styled = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = styled.getDrawable(0);
        styled.recycle();
        dividerViewTypes.clear();
        for (Integer viewType : viewTypes) {
            dividerViewTypes.add(viewType);
        }
        return this;
    }

    public FlexibleItemDecoration withDrawOver(boolean drawOver) {
        this.drawOver = drawOver;
        return this;
    }

    public FlexibleItemDecoration withDrawDividerOnLastItem(boolean drawOnLastItem) {
        this.drawDividerOnLastItem = drawOnLastItem;
        return this;
    }

    public FlexibleItemDecoration withEdge(boolean withEdge) {
        this.withEdge = withEdge;
        return this;
    }

    /** Offsets in dp around the items of a view type. */
    public FlexibleItemDecoration addItemViewType(int viewType, int left, int top, int right, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        viewTypeOffsets.put(viewType, new int[]{
                Math.round(left * density), Math.round(top * density),
                Math.round(right * density), Math.round(bottom * density)});
        return this;
    }

    protected boolean shouldDrawDivider(RecyclerView.ViewHolder viewHolder) {
        return dividerViewTypes.isEmpty() || dividerViewTypes.contains(viewHolder.getItemViewType());
    }

    private boolean hasDivider(RecyclerView parent, RecyclerView.ViewHolder holder) {
        if (mDivider == null || holder == null) {
            return false;
        }
        int position = holder.getAdapterPosition();
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return (!last || drawDividerOnLastItem) && shouldDrawDivider(holder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = parent.getChildAdapterPosition(view);
        if (holder == null || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int[] offsets = viewTypeOffsets.get(holder.getItemViewType());
        if (offsets != null) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            boolean first = position == 0;
            boolean last = adapter != null && position == adapter.getItemCount() - 1;
            outRect.set(withEdge ? offsets[0] : 0,
                    first && !withEdge ? 0 : offsets[1],
                    withEdge ? offsets[2] : 0,
                    last && !withEdge ? 0 : offsets[3]);
        } else {
            outRect.set(0, 0, 0, 0);
        }
        if (!drawOver && hasDivider(parent, holder)) {
            outRect.bottom += mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!drawOver) {
            drawDividers(c, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawOver) {
            drawDividers(c, parent);
        }
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        if (mDivider == null) {
            return;
        }
        c.save();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (!hasDivider(parent, holder)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }
}
