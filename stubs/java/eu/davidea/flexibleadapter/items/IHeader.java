/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.items.IHeader: an item that heads a section.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
