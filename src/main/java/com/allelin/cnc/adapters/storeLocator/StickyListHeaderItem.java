/*
 * Describes a header row for a sectioned store list. It holds a title, optional support text and
 * filter text, and binds them into a holder whose views are found by ButterKnife. StoreLocatorItem
 * rows point at one of these headers, and the section number serves as its id. When filter text is
 * non-empty and preferences are present, the filter label replaces the support text, and tapping
 * the label writes a flag into preferences.
 */
package com.allelin.cnc.adapters.storeLocator;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.util.LDRxPreferences;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class StickyListHeaderItem extends AbstractHeaderItem<StickyListHeaderItem.ViewHolder> {

    private String headerText;
    private String supportText;
    private String filterText;
    /**
     * This is the section number given to the constructor. fromPlaces passes 1 and
     * fromPickupLocations passes 2.
     */
    int id;
    /**
     * This may be null. In that case the filter label is never shown.
     */
    private LDRxPreferences preferences;

    public StickyListHeaderItem(String headerText, int listSectionNumber, String supportText, String filterText,
                                LDRxPreferences preferences) {
        // Marks the header as shown rather than hidden.
        this.setHidden(false);
        this.headerText = headerText;
        this.id = listSectionNumber;
        this.supportText = supportText;
        this.preferences = preferences;
        this.filterText = filterText;
    }

    public int getId() {
        return id;
    }

    /**
     * Lets a subclass refuse equality. equals asks the other object, so both sides must agree
     * before two headers can match.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StickyListHeaderItem;
    }

    // Equality only considers the filter text, the preferences and the section id
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StickyListHeaderItem)) {
            return false;
        }
        StickyListHeaderItem otherItem = (StickyListHeaderItem) other;
        if (!otherItem.canEqual(this)) {
            return false;
        }
        if (filterText == null ? otherItem.filterText != null : !filterText.equals(otherItem.filterText)) {
            return false;
        }
        if (preferences == null ? otherItem.preferences != null : !preferences.equals(otherItem.preferences)) {
            return false;
        }
        return getId() == otherItem.getId();
    }

    /**
     * Combines the same three values that equals compares, with each null counted as 43, so equal
     * headers hash alike. For example, empty filter text, null preferences and id 1 give (59 + 0)
     * * 59 + 43 = 3524, then 3524 * 59 + 1 = 207917.
     */
    @Override
    public int hashCode() {
        int result = 59 + (filterText == null ? 43 : filterText.hashCode());
        result = result * 59 + (preferences == null ? 43 : preferences.hashCode());
        return result * 59 + getId();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.titleTextView.setText(headerText);
        // The support view is shown only for non-empty text. Otherwise it is hidden, so a recycled
        // holder does not keep text from an earlier header.
        if (!TextUtils.isEmpty(supportText)) {
            holder.supportTextView.setText(supportText);
            holder.supportTextView.setVisibility(View.VISIBLE);
        } else {
            holder.supportTextView.setVisibility(View.GONE);
        }

        // filterText is dereferenced here, so it must be non-null. Both factory methods in
        // StoreLocatorItem pass an empty string.
        if (filterText.isEmpty() || preferences == null) {
            holder.filterTextView.setVisibility(View.GONE);
        } else {
            // The filter label takes the place of the support text, so the support view is hidden
            // even if it was made visible just above.
            holder.supportTextView.setVisibility(View.GONE);
            holder.filterTextView.setVisibility(View.VISIBLE);
            holder.filterTextView.setText(filterText);
            // Each tap removes the same preference key and then writes it back as true.
            holder.filterTextView.setOnClickListener(v -> {
                preferences.removeString("store_locator_filter_show");
                preferences.putBoolean("store_locator_filter_show", true);
            });
        }
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.store_list_header;
    }

    static class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.store_list_header_tv)
        TextView titleTextView;

        @BindView(R.id.store_list_header_support_tv)
        TextView supportTextView;

        @BindView(R.id.store_list_header_filter_tv)
        PcExpressTextView filterTextView;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            // The true argument is FlexibleViewHolder's sticky-header flag, which lets this holder
            // be drawn as a sticky header.
            super(view, adapter, true);
            ButterKnife.bind(this, view);
        }
    }
}
