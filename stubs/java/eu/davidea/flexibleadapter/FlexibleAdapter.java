/*
 * Stand-in for FlexibleAdapter 5 (davideas), the class eu.davidea.flexibleadapter.FlexibleAdapter
 * (the served build needs Java 21). It keeps the given items and shows them flattened: a section
 * header before the first item of its section when headers are displayed, and the sub items of
 * every expanded item right after it. Expanding and collapsing insert and remove those sub items.
 * The view type of an item is its layout. Drag, swipe and scroll animations are not done; their
 * switches are only kept.
 */
package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        /** @return true when the click was handled */
        boolean onItemClick(View view, int position);
    }

    public OnItemClickListener mItemClickListener;

    private final List<T> sourceItems = new ArrayList<>();
    private final List<T> mItems = new ArrayList<>();
    private final Map<Integer, T> viewTypeItems = new HashMap<>();
    private final Set<RecyclerView.ViewHolder> boundViewHolders = new LinkedHashSet<>();
    private RecyclerView recyclerView;

    private boolean headersShown;
    private boolean stickyHeaders;
    private boolean autoCollapseOnExpand;
    private boolean autoScrollOnExpand;
    private boolean notifyMoveOfFilteredItems;
    private boolean animationOnForwardScrolling;
    private boolean animationOnReverseScrolling;
    private boolean longPressDragEnabled;
    private boolean handleDragEnabled;
    private boolean swipeEnabled;
    private boolean unlinkAllItemsOnRemoveHeaders;
    private int animateToLimit = 1000;

    public FlexibleAdapter(List<T> items) {
        this(items, null);
    }

    public FlexibleAdapter(List<T> items, Object listeners) {
        setItems(items);
        addListener(listeners);
    }

    public FlexibleAdapter<T> addListener(Object listener) {
        if (listener instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listener;
        }
        return this;
    }

    // Data

    public void updateDataSet(List<T> items) {
        updateDataSet(items, false);
    }

    public void updateDataSet(List<T> items, boolean animate) {
        setItems(items);
        notifyDataSetChanged();
    }

    private void setItems(List<T> items) {
        List<T> given = items == null ? new ArrayList<>() : new ArrayList<>(items);
        sourceItems.clear();
        sourceItems.addAll(given);
        mItems.clear();
        mItems.addAll(flatten(given));
    }

    /** The given items with headers and the sub items of expanded items put in place. */
    private List<T> flatten(List<T> items) {
        List<T> flat = new ArrayList<>();
        Set<IHeader> shownHeaders = new LinkedHashSet<>();
        for (T item : items) {
            if (item instanceof IHeader) {
                shownHeaders.add((IHeader) item);
            } else if (headersShown && item instanceof ISectionable) {
                IHeader header = ((ISectionable) item).getHeader();
                if (header != null && shownHeaders.add(header)) {
                    flat.add((T) header);
                }
            }
            flat.add(item);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
                flat.addAll(((IExpandable) item).getSubItems());
            }
        }
        return flat;
    }

    public List<T> getCurrentItems() {
        return Collections.unmodifiableList(new ArrayList<>(mItems));
    }

    public T getItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    public int getGlobalPositionOf(IFlexible item) {
        return item == null ? -1 : mItems.indexOf(item);
    }

    /** Position of an item among the list's items (there are no fixed scrollable headers here). */
    public int getCardinalPositionOf(IFlexible item) {
        return getGlobalPositionOf(item);
    }

    public boolean isHeader(T item) {
        return item instanceof IHeader;
    }

    /** The header of the section the position falls in: the nearest header at or above it. */
    public IHeader getSectionHeader(int position) {
        for (int i = Math.min(position, mItems.size() - 1); i >= 0; i--) {
            T item = mItems.get(i);
            if (item instanceof IHeader) {
                return (IHeader) item;
            }
            if (item instanceof ISectionable && ((ISectionable) item).getHeader() != null) {
                return ((ISectionable) item).getHeader();
            }
        }
        return null;
    }

    /** The shown items that belong to the header's section. */
    public List<ISectionable> getSectionItems(IHeader header) {
        List<ISectionable> sectionItems = new ArrayList<>();
        for (T item : mItems) {
            if (item instanceof ISectionable && header != null && header.equals(((ISectionable) item).getHeader())) {
                sectionItems.add((ISectionable) item);
            }
        }
        return sectionItems;
    }

    public List<RecyclerView.ViewHolder> getAllBoundViewHolders() {
        return new ArrayList<>(boundViewHolders);
    }

    // Expansion

    public boolean isExpanded(int position) {
        return isExpanded(getItem(position));
    }

    public boolean isExpanded(T item) {
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /** Shows the sub items of the expandable item at the position; returns how many were added. */
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded() && (expandable.getSubItems().isEmpty() || mItems.contains(expandable.getSubItems().get(0)))) {
            return 0;
        }
        if (autoCollapseOnExpand) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (i != position && isExpanded(i)) {
                    int removed = collapse(i);
                    if (i < position) {
                        position -= removed;
                    }
                }
            }
        }
        List<T> subItems = new ArrayList<>(expandable.getSubItems());
        expandable.setExpanded(true);
        mItems.addAll(position + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        if (autoScrollOnExpand && recyclerView != null && !subItems.isEmpty()) {
            final int target = position + subItems.size();
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(target));
        }
        return subItems.size();
    }

    /** Hides the sub items of the expanded item at the position; returns how many were removed. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        IExpandable expandable = (IExpandable) item;
        int count = 0;
        while (position + 1 + count < mItems.size()
                && expandable.getSubItems().contains(mItems.get(position + 1 + count))) {
            count++;
        }
        for (int i = 0; i < count; i++) {
            mItems.remove(position + 1);
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Shows the sub items of every item that is already in the expanded state. */
    public FlexibleAdapter<T> expandItemsAtStartUp() {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (isExpanded(i)) {
                expand(i);
            }
        }
        return this;
    }

    // Settings

    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (headersShown != displayHeaders) {
            headersShown = displayHeaders;
            setItems(new ArrayList<>(sourceItems));
            notifyDataSetChanged();
        }
        return this;
    }

    public boolean areHeadersShown() {
        return headersShown;
    }

    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        stickyHeaders = sticky;
        return this;
    }

    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapseOnExpand) {
        autoCollapseOnExpand = collapseOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAnimateToLimit(int limit) {
        animateToLimit = limit;
        return this;
    }

    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notifyMove) {
        notifyMoveOfFilteredItems = notifyMove;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        animationOnForwardScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animationOnReverseScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setHandleDragEnabled(boolean enabled) {
        handleDragEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setUnlinkAllItemsOnRemoveHeaders(boolean unlink) {
        unlinkAllItemsOnRemoveHeaders = unlink;
        return this;
    }

    // RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = mItems.get(position);
        int viewType = item.getItemViewType();
        if (!viewTypeItems.containsKey(viewType)) {
            viewTypeItems.put(viewType, item);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T item = viewTypeItems.get(viewType);
        if (item == null) {
            throw new IllegalStateException("No item with view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
        return item.createViewHolder(view, (FlexibleAdapter<IFlexible>) this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        boundViewHolders.add(holder);
        mItems.get(position).bindViewHolder((FlexibleAdapter<IFlexible>) this, holder, position, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        boundViewHolders.remove(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
