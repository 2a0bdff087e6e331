/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.viewholders.ExpandableViewHolder: a click on the item view expands or collapses
 * its item first, then goes to the item click listener.
 */
package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }

    /** Whether a click on the item view toggles the expansion (it does unless a subclass says no). */
    protected boolean isViewExpandableOnClick() {
        return true;
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mAdapter.isExpanded(position)) {
            mAdapter.collapse(position);
        } else {
            mAdapter.expand(position);
        }
    }

    @Override
    public void onClick(View view) {
        if (isViewExpandableOnClick()) {
            toggleExpansion();
        }
        super.onClick(view);
    }
}
