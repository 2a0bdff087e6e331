/*
 * Draws a sticky section header over the top of a RecyclerView. On every onDrawOver it takes the
 * adapter position of the first child, gets a header holder for that position's section (created,
 * measured and cached the first time, then rebound), and paints it at the top. If the row under
 * the header's bottom edge is itself a header, the stuck header is shifted up so the next one
 * pushes it out. Subclasses supply creation, binding and section lookup. Drawing writes the stuck
 * position and header height, and the touch listener reads them to turn taps on the header band
 * into listener calls.
 */
package com.allelin.common.util.sectionedrecyclerview;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView ItemDecoration used to add 'sticky' header to annotated positions in the
 * adapter.
 * <p>
 * check {@link #getSectionIndexForItem} method
 */
public abstract class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds the adapter position of the top child at the last draw, which may be an item rather
     * than a header row.
     */
    private int currentStickiedHeaderPosition;
    /**
     * One holder is cached per section index and rebound on every draw.
     */
    private SparseArray<RecyclerView.ViewHolder> headerViews = new SparseArray<>();
    /**
     * Set only when a header is created, so it keeps the height of the most recently created
     * header and stays 0 before the first one.
     */
    private int stickyHeaderHeight;
    private StickyHeaderInterface listener;

    /**
     * Tells which positions are headers and receives header clicks.
     */
    public interface StickyHeaderInterface {
        boolean isItemHeader(int position);

        void onHeaderClicked(int position, boolean animated);
    }

    HeaderItemDecoration(final RecyclerView recyclerView, final StickyHeaderInterface listener) {
        this.listener = listener;
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Handle header click
                if (event.getY() <= stickyHeaderHeight) {
                    // Only ACTION_DOWN reports a click, with the position stuck at the last draw.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        listener.onHeaderClicked(currentStickiedHeaderPosition, false);
                    }

                    // Intercepting every event inside the band keeps the gesture from reaching the
                    // list's children or its scrolling.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * ViewHolder for the header.
     */
    abstract RecyclerView.ViewHolder onCreateHeaderDecorView(ViewGroup parent, int position);

    /**
     * Binds the header view holder for the item at the given position.
     */
    abstract void onBindHeaderDecorView(RecyclerView.ViewHolder holder, int position);

    /**
     * Get the index of the section which represents the element at the given position.
     */
    abstract int getSectionIndexForItem(int position);

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Child 0 is taken as the top of the list, and with no children nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // Children being removed or animated have no adapter position, so that frame is skipped.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }


        currentStickiedHeaderPosition = topChildPosition;
        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        // Finds the row whose vertical span contains the header's bottom edge, that is, the row
        // the header overlaps.
        View childInContact = getChildInContact(parent, currentHeader.getBottom());
        if (childInContact == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(childInContact);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // A header meeting the stuck header pushes it up instead of letting it stay pinned.
        if (listener.isItemHeader(position)) {
            moveHeader(canvas, currentHeader, childInContact);
            return;
        }

        drawHeader(canvas, currentHeader);
    }

    private View getHeaderViewForItem(int headerPosition, RecyclerView parent) {
        int currentIndex = getSectionIndexForItem(headerPosition);
        // A cache miss for this section index means the holder must be created.
        boolean shouldAdd = headerViews.size() <= 0 || headerViews.get(currentIndex) == null;
        if (!shouldAdd) {
            RecyclerView.ViewHolder viewHolder = headerViews.get(currentIndex);
            onBindHeaderDecorView(viewHolder, headerPosition);
            return viewHolder.itemView;
        }

        RecyclerView.ViewHolder holder = onCreateHeaderDecorView(parent, headerPosition);
        View header = holder.itemView;
        // Cached header views are never attached to the list, so they must be measured and laid
        // out by hand before they can draw.
        fixLayoutSize(parent, header);
        headerViews.put(currentIndex, holder);
        onBindHeaderDecorView(holder, headerPosition);

        return holder.itemView;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0f, 0f);
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // For example, if the next header's top is 30 and the current header is 80 tall, the shift
        // is -50, so the stuck header's bottom rests on the next header.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * Returns the first child with top <= contactPoint < bottom, or null when no child spans that
     * point.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // An unspecified height lets the header take its natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        // The header view must already carry LayoutParams, whose width and height combine with the
        // list size minus its padding. For example, MATCH_PARENT width gets the list width minus
        // left and right padding.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        // The view is laid out at the origin, and its measured height is also stored as the touch
        // band height.
        view.layout(0, 0, view.getMeasuredWidth(), stickyHeaderHeight = view.getMeasuredHeight());
    }
}
