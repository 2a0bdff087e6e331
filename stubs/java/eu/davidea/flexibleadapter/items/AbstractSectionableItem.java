/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.items.AbstractSectionableItem: an item tied to its header.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSectionableItem<VH extends RecyclerView.ViewHolder, H extends IHeader> extends AbstractFlexibleItem<VH> implements ISectionable<VH, H> {

    protected H header;

    public AbstractSectionableItem(H header) {
        this.header = header;
    }

    @Override
    public H getHeader() {
        return header;
    }

    @Override
    public void setHeader(H header) {
        this.header = header;
    }
}
