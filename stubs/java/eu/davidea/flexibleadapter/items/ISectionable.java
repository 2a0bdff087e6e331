/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.items.ISectionable: an item that belongs to a header's section.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public interface ISectionable<VH extends RecyclerView.ViewHolder, H extends IHeader> extends IFlexible<VH> {

    H getHeader();

    void setHeader(H header);
}
