/*
 * Represents one row of the store locator list: either a search result wrapping a Place or a
 * pickup location wrapping a PickupLocation, placed under a StickyListHeaderItem section. The two
 * static factories turn a list of either kind into rows that share one header. When the list is
 * empty, they produce a single placeholder row that shows support text instead. bindViewHolder
 * casts the stored detail object according to itemType. For pickup rows, it asks the owning
 * StoreLocatorItemsAdapter for the current location and UI config to build distance and coloured
 * detail text.
 */
package com.allelin.cnc.adapters.storeLocator;

import android.content.Context;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.Place;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDUtilities;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreLocatorItem extends AbstractSectionableItem<StoreLocatorItem.ViewHolder, StickyListHeaderItem> {

    /**
     * This holds a place id, a location id, or "1" or "2" for an empty-list placeholder. It is the
     * only value equality looks at.
     */
    private String id;
    /**
     * This is a Place for search results, a PickupLocation for pickup rows, and null for a
     * placeholder. bindViewHolder casts it by itemType, so the two must match.
     */
    private Object detailInformation;
    /**
     * This starts false and is read only by pickup rows, to decide whether the detail image shows.
     */
    private boolean showDetailImageView;
    private StoreLocatorItemType itemType;
    /**
     * This is displayed only when detailInformation is null, meaning the row is a placeholder.
     */
    private String supportText;

    public StoreLocatorItem(StickyListHeaderItem header, Object detailInformation, String id, StoreLocatorItemType itemType) {
        super(header);
        this.detailInformation = detailInformation;
        this.id = id;
        this.showDetailImageView = false;
        this.itemType = itemType;
    }

    /**
     * Lets a subclass refuse equality. equals checks it on the other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StoreLocatorItem;
    }

    // Items are equal when their ids match
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StoreLocatorItem)) {
            return false;
        }
        StoreLocatorItem otherItem = (StoreLocatorItem) other;
        if (!otherItem.canEqual(this)) {
            return false;
        }
        String otherId = otherItem.getId();
        return getId() == null ? otherId == null : getId().equals(otherId);
    }

    @Override
    public int hashCode() {
        // Uses only the id, which matches equals. A null id hashes to 59 + 43 = 102.
        return 59 + (getId() == null ? 43 : getId().hashCode());
    }

    public Object getDetailInformation() {
        return detailInformation;
    }

    public String getId() {
        return id;
    }

    public void setShowDetailImageView(boolean showDetailImageView) {
        this.showDetailImageView = showDetailImageView;
    }

    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }

    /**
     * All returned rows share one header with section id 1, empty filter text and null
     * preferences, so that header never shows a filter label. An empty places list yields one
     * placeholder row with id "1" that carries the empty text. Three places yield three rows keyed
     * by their place ids.
     */
    public static List<StoreLocatorItem> fromPlaces(List<Place> places, String searchResultTitleText, String emptyStoreLocatorText) {

        List<StoreLocatorItem> items = new ArrayList<>();
        final StickyListHeaderItem searchResultHeader = new StickyListHeaderItem(searchResultTitleText, 1, null, "", null);

        if (places.isEmpty()) {
            StoreLocatorItem storeLocatorItem = new StoreLocatorItem(searchResultHeader, null, "1", StoreLocatorItemType.SearchResultItem);
            storeLocatorItem.setSupportText(emptyStoreLocatorText);
            items.add(storeLocatorItem);
        } else {
            for (Place place : places) {
                items.add(new StoreLocatorItem(searchResultHeader, place, place.getPlaceId(), StoreLocatorItemType.SearchResultItem));
            }
        }

        return items;
    }

    /**
     * Works like fromPlaces, but uses section id 2 and placeholder id "2", and keys rows by
     * location id. The list must be non-null, because isEmpty is called on it.
     */
    public static List<StoreLocatorItem> fromPickupLocations(
            List<PickupLocation> pickupLocations, String locationsListTitleText, String emptyLocationsListText
    ) {

        List<StoreLocatorItem> items = new ArrayList<>();
        final StickyListHeaderItem searchResultHeader = new StickyListHeaderItem(locationsListTitleText, 2, null, "", null);

        if (pickupLocations.isEmpty()) {
            StoreLocatorItem storeLocatorItem = new StoreLocatorItem(
                    searchResultHeader, null, "2", StoreLocatorItemType.PickupLocationItem
            );
            storeLocatorItem.setSupportText(emptyLocationsListText);
            items.add(storeLocatorItem);
        } else {
            for (PickupLocation pickupLocation : pickupLocations) {
                items.add(new StoreLocatorItem(
                        searchResultHeader, pickupLocation, pickupLocation.getLocationId(), StoreLocatorItemType.PickupLocationItem
                ));
            }
        }

        return items;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {

        // These are reset first because holders are recycled. Any branch below that writes nothing
        // leaves the cleared values in place.
        holder.supportTextView.setVisibility(View.GONE);
        holder.titleTextView.setText("");
        holder.detailTextView.setText("");

        switch (itemType) {
            case SearchResultItem:
                if (detailInformation != null) {
                    Place place = (Place) detailInformation;
                    // An empty name or subtitle leaves the text that was cleared above empty.
                    if (!TextUtils.isEmpty(place.getName())) {
                        holder.titleTextView.setText(place.getName());
                    }
                    if (!TextUtils.isEmpty(place.getSubtitle())) {
                        holder.detailTextView.setText(place.getSubtitle());
                    }
                } else if (!TextUtils.isEmpty(supportText)) {
                    holder.supportTextView.setText(supportText);
                    holder.supportTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.supportTextView.setVisibility(View.GONE);
                }
                break;

            case PickupLocationItem:

                if (detailInformation != null) {
                    // Pickup rows must be bound by a StoreLocatorItemsAdapter, because this cast
                    // needs one to read the location and UI config.
                    StoreLocatorItemsAdapter storeLocatorItemsAdapter = (StoreLocatorItemsAdapter) adapter;
                    PickupLocation pickupLocation = (PickupLocation) detailInformation;

                    // The suffix is a bullet separator plus the formatted distance, or an empty
                    // string when no location is known. This way the detail text gains a separator
                    // only when there is a distance to show.
                    String distance;
                    if (storeLocatorItemsAdapter.getCurrentLocation().isPresent()) {
                        Location location = storeLocatorItemsAdapter.getCurrentLocation().get();
                        distance = " \u2219 " + LDUtilities.getFormattedDistanceToLocation(
                                LDUtilities.getDistanceToPickupLocation(pickupLocation.getGeoPoint(), location));
                    } else {
                        distance = "";
                    }

                    // Prefers the banner name and falls back to the formatted address. For
                    // example, an empty banner, address "A" and suffix " ∙ D" give "A ∙ D".
                    String detailText = TextUtils.isEmpty(pickupLocation.getStoreBannerName()) ?
                            pickupLocation.getAddress().getFormattedAddress() + distance : pickupLocation.getStoreBannerName() + distance;

                    Spannable spanDetailText = null;
                    // Spoke locations get styled text instead. getStoreDetail returns null when
                    // the UI config is null, and then the plain detail text above is used.
                    if (pickupLocation.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString())) {
                        spanDetailText = getStoreDetail(pickupLocation, holder.itemView.getContext(), distance, storeLocatorItemsAdapter.getUiConfig());
                    }

                    if (spanDetailText != null) {
                        holder.detailTextView.setText(spanDetailText, TextView.BufferType.SPANNABLE);
                    } else {
                        holder.detailTextView.setText(detailText);
                    }

                    holder.titleTextView.setText((pickupLocation).getName());

                    // Hidden first so that a recycled holder does not keep the image shown for
                    // another row.
                    holder.detailImageView.setVisibility(View.GONE);
                    if (showDetailImageView) {
                        holder.detailImageView.setVisibility(View.VISIBLE);
                    }
                } else if (!TextUtils.isEmpty(supportText)) {
                    holder.supportTextView.setText(supportText);
                    holder.supportTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.supportTextView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the text "<pick up at> <brand> <Pickup type><distance>" and colours the brand and
     * pickup type with the config's secondary colour. For example, a title of length 2 (including
     * its space), a brand of length 3 and a type of length 5 give a span from 2 to 2 + 3 + 5 + 1 =
     * 11. The +1 covers the space between brand and type, so the distance suffix stays uncoloured.
     */
    private Spannable getStoreDetail(PickupLocation pickupLocation, Context context, String distance, IUiConfig uiConfig) {
        boolean isSpokeLocation = pickupLocation.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString());
        // The spoke check is repeated here, so the method returns null on its own for any other
        // location type or a missing config.
        if (isSpokeLocation && uiConfig != null) {
            String pickUpTitle = context.getResources().getString(R.string.and_store_locator_pick_up_at) + " ";
            String pcExpress = context.getResources().getString(R.string.pc_express);
            String pickupType = pickupLocation.getPickupType().toLowerCase();
            // Lower-cases the pickup type and then upper-cases its first letter, so "CURBSIDE"
            // becomes "Curbside". substring needs at least one character, so the type must not be
            // empty.
            pickupType = pickupType.substring(0, 1).toUpperCase() + pickupType.substring(1);
            String text = pickUpTitle + pcExpress + " " + pickupType + distance;
            Spannable spannable = new SpannableString(text);
            // Colour the "<brand> <pickup type>" part that follows the title
            spannable.setSpan(new ForegroundColorSpan(
                    context.getResources().getColor(uiConfig.getColor(ILDWidget.WidgetColor.Secondary), null)),
                    pickUpTitle.length(),
                    pickUpTitle.length() + pcExpress.length() + pickupType.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return null;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.store_list_item;
    }

    /**
     * Chooses which cast bindViewHolder applies to detailInformation, and which branch runs.
     */
    public enum StoreLocatorItemType {
        PickupLocationItem,
        SearchResultItem
    }

    /**
     * This is an inner class, so each holder keeps a reference to the item that created it. Unlike
     * the header holder, it uses the non-sticky FlexibleViewHolder constructor.
     */
    public class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.store_list_item_title_tv)
        TextView titleTextView;

        @BindView(R.id.store_list_item_support_tv)
        TextView supportTextView;

        @BindView(R.id.store_list_item_detail_tv)
        TextView detailTextView;

        @BindView(R.id.store_list_item_image_detail_view)
        ImageView detailImageView;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
