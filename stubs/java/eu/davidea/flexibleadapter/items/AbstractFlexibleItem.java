/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.items.AbstractFlexibleItem.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    private boolean hidden = false;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public int getItemViewType() {
        return getLayoutRes();
    }
}
