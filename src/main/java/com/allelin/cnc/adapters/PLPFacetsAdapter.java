/*
 * Shows product-list facets as collapsible header rows, each holding one checkbox row per enabled
 * value, and reports value clicks as (value, checked) pairs through a subject. setFacets rebuilds
 * the whole list and gives each value row a callback that, for single-select facets, clears the
 * other values of the same header in both the bound checkboxes and the value models before
 * emitting. Callers feed the changed value back through updateHeaderForValue to move that header's
 * selected counter, and reset zeroes every counter. Counters live in the header items, so each
 * rebind redraws them.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

public class PLPFacetsAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    /**
     * Emits one pair per value click, holding the value and the box's checked state read at click
     * time; outside code sees it only through getFacetValueClicks.
     */
    private PublishSubject<Pair<Facet.FacetValue, Boolean>> facetValueClicks = PublishSubject.create();

    public PLPFacetsAdapter() {
        super(new ArrayList<>());
        addListener((OnItemClickListener) (view, position) -> false);
    }

    /**
     * Builds one collapsed header per facet in input order and replaces the adapter data with the
     * headers alone, so value rows appear only when a header is expanded. A null facets list or a
     * facet with null values throws here.
     */
    public void setFacets(List<Facet> facets) {

        List<AbstractFlexibleItem> list = new ArrayList<>();
        for (Facet facet : facets) {
            FacetHeaderItem header = new FacetHeaderItem(facet.name);
            header.setExpanded(false);
            int counter = 0;

            for (Facet.FacetValue facetValue : facet.values) {

                if (!facetValue.isDisable()) {
                    // Callback for this value row. Example for a single-select facet whose value B
                    // is checked and counted (count 1): checking A unchecks B's bound box, marks
                    // B's model unselected with count 0, sets the header count to 0, and then
                    // emits (A, true). Unchecking a value skips all clearing and only emits
                    // (value, false).
                    header.addSubItem(new FacetValueItem(header, facetValue, (valueHeader, isChecked, checkBox) -> {

                        if (isChecked) {
                            // Uncheck the other values of this facet.
                            for (RecyclerView.ViewHolder viewHolder : getAllBoundViewHolders()) {

                                if (!(viewHolder instanceof FacetValueItem.ViewHolder)) {
                                    continue;
                                }

                                FacetValueItem.ViewHolder holder = (FacetValueItem.ViewHolder) viewHolder;

                                // Don't uncheck clicked checkbox
                                if (holder.itemCheckbox == checkBox) {
                                    continue;
                                }

                                // Unless we don't want many selections on a single facet, uncheck it!
                                // Only value rows under this header are cleared; other facets keep
                                // their checks.
                                AbstractFlexibleItem item = getItem(holder.getFlexibleAdapterPosition());
                                // The instanceof test also rejects a null item when the holder's
                                // position no longer maps to an entry. Only bound boxes are
                                // touched here; rows bound later read the cleared model instead.
                                if (!facet.multiSelect && item instanceof FacetValueItem && ((FacetValueItem) item).getHeader() == header) {
                                    holder.itemCheckbox.setChecked(false);
                                }
                            }

                            // Uncheck viewModel for other facets values.
                            for (FacetValueItem subItem : header.getSubItems()) {
                                if (subItem == valueHeader) {
                                    continue;
                                }

                                // Unless we don't want many selections on a single facet, uncheck it!
                                if (!facet.multiSelect) {
                                    subItem.value.setSelected(false);
                                    subItem.value.count = 0;
                                }
                            }

                            if (!facet.multiSelect) {
                                // Reset the facet header counter.
                                header.setCount(0);
                            }
                        }

                        // Notify facet value item has been clicked.
                        facetValueClicks.onNext(new Pair<>(valueHeader.value, isChecked));

                    }));

                    // Only enabled values are counted, so a facet with one selected, one
                    // unselected and one disabled-but-selected value starts at a count of 1.
                    counter += facetValue.isSelected() ? 1 : 0;
                }
            }
            // A facet with no enabled values still gets a header, with count 0 and no sub-items.
            header.count = counter;
            list.add(header);
        }

        updateDataSet(list);
    }

    /**
     * Moves the counter of the header that owns the given value by one, reading the value's
     * selected flag after the caller has changed it: a header at 2 goes to 3 when the value is now
     * selected and to 1 when it is not. Only items currently in the adapter's list are searched,
     * matching by the value's equals, and the first match wins; with no match nothing changes.
     */
    public void updateHeaderForValue(Facet.FacetValue value) {
        for (AbstractFlexibleItem item : getCurrentItems()) {

            if (!(item instanceof FacetValueItem)) {
                continue;
            }

            FacetValueItem valueItem = (FacetValueItem) item;
            if (valueItem.value.equals(value)) {

                // Increment if we checked it, else decrement.
                FacetHeaderItem facetHeaderItem = valueItem.getHeader();
                facetHeaderItem.count += value.isSelected() ? +1 : -1;
                // Rebinds just the header row so its counter text and visibility follow the new
                // count.
                notifyItemChanged(getGlobalPositionOf(valueItem.getHeader()));
                break;
            }
        }
    }

    /**
     * Zeroes the counters of the headers in the current list and rebinds every row; the values'
     * selected flags are left as they are, so bound checkboxes redraw from the models.
     */
    public void reset() {

        // Reset counter ...
        for (AbstractFlexibleItem item : getCurrentItems()) {
            if (item instanceof FacetHeaderItem) {
                ((FacetHeaderItem) item).count = 0;
            }
        }

        notifyDataSetChanged();

    }

    public Observable<Pair<Facet.FacetValue, Boolean>> getFacetValueClicks() {
        // hide() wraps the subject so subscribers cannot push their own events into it.
        return facetValueClicks.hide();
    }

    /**
     * Expandable header for one facet. Lombok equality covers the title alone, because count is
     * excluded, so two headers with the same title compare equal whatever their counts.
     */
    @Data
    public class FacetHeaderItem extends AbstractExpandableHeaderItem<FacetHeaderItem.ViewHolder, FacetValueItem> {

        private final String title;

        // Counter for the number of selected items in facet values
        @Setter
        @EqualsAndHashCode.Exclude
        private int count = 0;

        public FacetHeaderItem(String title) {
            this.title = title;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
            // The arrow follows the adapter's expansion state at this position, not any field of
            // the item.
            holder.bind(title, count, adapter.isExpanded(position));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.adapter_departments_facet_header;
        }

        public class ViewHolder extends ExpandableViewHolder {

            @BindView(R.id.text)
            LDTextView textView;

            @BindView(R.id.image)
            LDImageView imageView;

            @BindView(R.id.counter)
            LDTextView counterTextView;

            public ViewHolder(@NonNull View view, FlexibleAdapter adapter) {
                super(view, adapter);
                ButterKnife.bind(this, view);
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                // After the base class handles the click, the arrow is redrawn from the adapter's
                // new expansion state, but only when clicks on this view toggle expansion.
                if (this.isViewExpandableOnClick()) {
                    setExpanded(mAdapter.isExpanded(getAdapterPosition()));
                }
            }

            public void bind(String title, int count, boolean expanded) {

                textView.setText(title);
                // The counter is hidden at zero or below; for a count of 3 it reads (3).
                counterTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                counterTextView.setText(MessageFormat.format("({0})", count));
                setExpanded(expanded);
            }

            private void setExpanded(boolean expanded) {
                imageView.setImageDrawable(itemView.getContext().getDrawable(expanded ? R.drawable.ic_dropup : R.drawable.ic_dropdown));
            }
        }
    }

    /**
     * Value rows compare equal when their values do, whatever their header or listener.
     */
    @EqualsAndHashCode(of = "value")
    public static class FacetValueItem extends AbstractSectionableItem<FacetValueItem.ViewHolder, FacetHeaderItem> {

        private final Facet.FacetValue value;
        private final OnFacetItemChanged onChangeListener;

        FacetValueItem(FacetHeaderItem header, Facet.FacetValue value, OnFacetItemChanged listener) {
            super(header);
            this.value = value;
            this.onChangeListener = listener;
        }

        @Override
        public FacetValueItem.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new FacetValueItem.ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FacetValueItem.ViewHolder holder, int position, List<Object> payloads) {
            // Passes this item and the holder's own checkbox, so the adapter callback can skip
            // that box when it clears the other values.
            holder.bind(this.value, isChecked -> {
                if (onChangeListener != null) {
                    onChangeListener.onFacetItemChanged(FacetValueItem.this, isChecked, holder.itemCheckbox);
                }
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.adapter_departments_facet_item;
        }

        public static class ViewHolder extends ExpandableViewHolder {

            @BindView(R.id.item_checkbox)
            LDCheckBox itemCheckbox;

            public ViewHolder(@NonNull View view, FlexibleAdapter adapter) {
                super(view, adapter);
                ButterKnife.bind(this, view);
            }

            public void bind(Facet.FacetValue value, OnItemCheckedListener listener) {

                itemCheckbox.setText(value.name);
                // The checked state is reset from the model on every bind, so a recycled row does
                // not keep an earlier value's check.
                itemCheckbox.setChecked(value.selected);
                // A click listener rather than a change listener, so setChecked calls such as the
                // one above, or the unchecking done by the adapter, never fire the callback.
                itemCheckbox.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemCheckChanged(itemCheckbox.isChecked());
                    }
                });
            }

            public interface OnItemCheckedListener {
                void onItemCheckChanged(boolean isChecked);
            }
        }

        public interface OnFacetItemChanged {
            void onFacetItemChanged(FacetValueItem header, boolean isChecked, LDCheckBox ldCheckBox);
        }
    }

}
