/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.viewholders.FlexibleViewHolder: a view holder that reports clicks on its item
 * view to the adapter's item click listener.
 */
package eu.davidea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;
    private final boolean stickyHeader;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
        this.stickyHeader = stickyHeader;
        view.setOnClickListener(this);
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mAdapter.mItemClickListener == null) {
            return;
        }
        mAdapter.mItemClickListener.onItemClick(view, position);
    }
}
