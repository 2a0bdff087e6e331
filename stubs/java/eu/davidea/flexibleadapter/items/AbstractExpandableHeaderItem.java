/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem: a section header that holds
 * its section's items as sub items and shows them while expanded.
 */
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableHeaderItem<VH extends ExpandableViewHolder, S extends ISectionable>
        extends AbstractFlexibleItem<VH> implements IExpandable<VH, S>, IHeader<VH> {

    protected boolean mExpanded = true;
    protected List<S> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<S> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(S subItem) {
        mSubItems.add(subItem);
    }
}
