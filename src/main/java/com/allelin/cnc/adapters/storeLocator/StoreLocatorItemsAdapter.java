/*
 * Supplies StoreLocatorItem rows to a FlexibleAdapter and exposes taps as two Rx streams: header
 * taps emit the adapter position, and row taps emit the tapped item. It also holds the current
 * location and UI config, which StoreLocatorItem reads while binding pickup rows to show distances
 * and coloured spoke details. updateItemsWithLocation triggers a full rebind so that distances
 * follow the new location.
 */
package com.allelin.cnc.adapters.storeLocator;

import android.location.Location;
import android.view.View;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.ui.widget.configs.IUiConfig;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class StoreLocatorItemsAdapter extends FlexibleAdapter<StoreLocatorItem> {
    @Getter
    private Optional<Location> currentLocation = new Optional<>();
    @Getter
    private List<StoreLocatorItem> items;
    @Getter
    @Setter
    private IUiConfig uiConfig;
    /**
     * Subscribers receive the item taken from the tapped row's section.
     */
    @Getter
    private PublishSubject<StoreLocatorItem> itemClicked;
    @Getter
    private PublishSubject<Integer> headerClicked;

    public StoreLocatorItemsAdapter() {
        super(new ArrayList<>());
        this.itemClicked = PublishSubject.create();
        this.headerClicked = PublishSubject.create();
        // Routes every tap through the listener below, which decides which subject emits.
        this.addListener(new OnItemClickListener());
    }

    @Override
    public void updateDataSet(List<StoreLocatorItem> items) {
        this.items = items;
        super.updateDataSet(items);
    }

    public void updateItemsWithLocation(Optional<Location> currentLocation) {
        // Rows already on screen are bound again so they show the new distance.
        this.currentLocation = currentLocation;
        notifyDataSetChanged();
    }

    private class OnItemClickListener implements FlexibleAdapter.OnItemClickListener {

        @Override
        public boolean onItemClick(View view, int position) {
            if (isHeader(getItem(position))) {
                headerClicked.onNext(position);
                return true;
            }

            // If no item exists at the position, the click is reported as unhandled.
            StoreLocatorItem storeLocatorItem = getItem(position);
            if (storeLocatorItem == null) {
                return false;
            }
            StickyListHeaderItem header = storeLocatorItem.getHeader();
            // This is the adapter position of the first row after the section's header.
            int cardinalPositionOfheader = getCardinalPositionOf(header) + 1;
            List sectionItems = getSectionItems(header);

            // Translate the adapter position into an index within the header's section
            int positionWithinSection = position - cardinalPositionOfheader < 0 ? 0 : position - cardinalPositionOfheader;

            // An index past the end of the section reports the click as unhandled and emits
            // nothing.
            if (sectionItems.size() > positionWithinSection) {
                itemClicked.onNext((StoreLocatorItem) sectionItems.get(positionWithinSection));
                return true;
            }
            return false;
        }
    }
}
