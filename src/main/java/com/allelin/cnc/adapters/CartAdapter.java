/*
 * Feeds a RecyclerView with cart rows: an optional pickup header, one tile per cart entry and an
 * optional marketplace banner. User actions on those rows become Rx streams that callers subscribe
 * to. Callers set the header and banner flags and the header text, then pass entries to setItems,
 * which builds the row list and hands it to the parent adapter's updateItems. View types choose
 * the holder in onCreateViewHolder, and onBindViewHolder dispatches by holder class to a bind
 * method that rewires every listener for the row's current item. Each action pushes a value into a
 * private PublishSubject that callers read through the matching getter.
 */
package com.allelin.cnc.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.IProduct;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.view.product.cartentry.CartEntryTile;
import com.allelin.common.view.product.cartentry.ICartEntryTile;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CartAdapter extends LDAdapter<CartAdapter.AdapterItem, RecyclerView.ViewHolder> {

    /**
     * Distinct view type ids. Entry rows use TYPE_ITEM or TYPE_ITEM_READ_ONLY depending on
     * isEditable.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_ITEM_READ_ONLY = 3;

    /**
     * Fixed id of the single header item, so areItemsTheSame always matches the header across
     * updates.
     */
    private static final String HEADER_IDENTIFIER = "cart.adapter.header.pickup";

    /**
     * These subjects get values only from listeners set in the bind methods; the Observable fields
     * below are what the getters hand out.
     */
    private PublishSubject<String> instructionsClickedSubject = PublishSubject.create();
    private PublishSubject<IProduct> itemClickedSubject = PublishSubject.create();
    private PublishSubject<ICartViewController.CartEntryModel> removeClickedSubject = PublishSubject.create();
    private PublishSubject<String> addToFavouritesClickedSubject = PublishSubject.create();
    private PublishSubject<String> removeFromFavouritesClickedSubject = PublishSubject.create();
    private PublishSubject<ICartEntry> cartClickedSubject = PublishSubject.create();
    private PublishSubject<ICartEntry> decrementClickedSubject = PublishSubject.create();
    private PublishSubject<ICartEntry> incrementClickedSubject = PublishSubject.create();
    private PublishSubject<Pair<Boolean, ICartEntry>> checkChangedSubject = PublishSubject.create();
    private PublishSubject<ICartEntry> quantitySubject = PublishSubject.create();
    private PublishSubject<Unit> marketplaceBannerClicked = PublishSubject.create();

    private Observable<String> addToFavouritesClicked = addToFavouritesClickedSubject;
    private Observable<String> removeFromFavouritesClicked = removeFromFavouritesClickedSubject;

    private Observable<String> instructionsClicked = instructionsClickedSubject;
    private Observable<ICartViewController.CartEntryModel> removeClicked = removeClickedSubject;
    private Observable<IProduct> itemClicked = itemClickedSubject;
    private Observable<ICartEntry> cartClicked = cartClickedSubject;
    private Observable<ICartEntry> decrementClicked = decrementClickedSubject;
    private Observable<ICartEntry> incrementClicked = incrementClickedSubject;
    private Observable<Pair<Boolean, ICartEntry>> checkChanged = checkChangedSubject;
    /**
     * Unlike the fields above, this stream is wrapped with hide(), so callers get an Observable
     * that is not the subject itself.
     */
    private Observable<ICartEntry> quantityChanged = quantitySubject.hide();
    /**
     * Read only by setItems, so a change shows at the next setItems call.
     */
    private boolean headerEnabled = false;
    /**
     * The banner row appears when first is non-null and true, and second is its message; the
     * default of false and an empty string adds no banner.
     */
    private Pair<Boolean, String> marketplaceBannerEnable = Pair.create(false, "");

    /**
     * Boxed. getItemViewType treats null like true, so only an explicit false gives read-only
     * rows.
     */
    private Boolean isEditable;
    private Boolean showCheckbox;
    /**
     * One header instance is reused on every setItems call, and the header setters change it in
     * place.
     */
    private HeaderAdapterItem headerItem = new HeaderAdapterItem(HEADER_IDENTIFIER);

    private ProductTileAnalyticsContextData analyticsContextData;

    /**
     * isEditable, showCheckbox and analyticsContextData are handed to each CartEntryTile when
     * onCreateViewHolder builds it.
     */
    public CartAdapter(Boolean isEditable, Boolean showCheckbox, ProductTileAnalyticsContextData analyticsContextData) {
        this.isEditable = isEditable;
        this.showCheckbox = showCheckbox;
        this.analyticsContextData = analyticsContextData;
    }

    public Observable<String> getAddToFavouritesClicked() {
        return addToFavouritesClicked;
    }

    public Observable<String> getRemoveFromFavouritesClicked() {
        return removeFromFavouritesClicked;
    }

    public Observable<String> getInstructionsClicked() {
        return instructionsClicked;
    }

    public Observable<ICartViewController.CartEntryModel> getRemoveClicked() {
        return removeClicked;
    }

    public Observable<IProduct> getItemClicked() {
        return itemClicked;
    }

    public Observable<ICartEntry> getCartClicked() {
        return cartClicked;
    }

    public Observable<ICartEntry> getDecrementClicked() {
        return decrementClicked;
    }

    public Observable<ICartEntry> getIncrementClicked() {
        return incrementClicked;
    }

    public Observable<Pair<Boolean, ICartEntry>> getCheckChanged() {
        return checkChanged;
    }

    public Observable<ICartEntry> getQuantityChanged() { return quantityChanged; }

    /**
     * Takes effect only when setItems next builds the row list.
     */
    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    /**
     * Like the header flag, this is read only by the next setItems call.
     */
    public void setMarketplaceBannerEnable(Pair<Boolean, String> marketplaceBannerEnable) {
        this.marketplaceBannerEnable = marketplaceBannerEnable;
    }

    /**
     * Changing editability redraws every row; entry rows use a view type per editability, so the
     * redraw creates tiles with the new value, since tiles take it in their constructor.
     */
    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        this.notifyDataSetChanged();
    }

    /**
     * Updates the shared header item and redraws row 0 if the header is showing; the two setters
     * below work the same way.
     */
    public void setOrderCutOffDate(String orderCutOffDate) {
        this.headerItem.setOrderCutOffDate(orderCutOffDate);
        refreshHeader();
    }

    public void setPickupTimeSlot(String pickupTimeSlot) {
        this.headerItem.setPickupTimeSlot(pickupTimeSlot);
        refreshHeader();
    }

    public void setPickupLocation(String pickupLocation) {
        this.headerItem.setPickupLocation(pickupLocation);
        refreshHeader();
    }

    /**
     * headerItem is changed in place rather than replaced, so the change is pushed with
     * notifyItemChanged. The check skips that when the first row is not the header, for example
     * when the header is disabled.
     */
    private void refreshHeader() {
        if (LDList.getFirst(getItems()) instanceof HeaderAdapterItem) {
            notifyItemChanged(0);
        }
    }

    /**
     * Builds rows in a fixed order: the header if enabled, then the entries as given, then the
     * banner if enabled. With the header on, two entries and the banner on, the header sits at 0,
     * the entries at 1 and 2, and the banner at 3.
     */
    public void setItems(List<ICartViewController.CartEntryModel> cartEntries) {
        ArrayList<AdapterItem> items = new ArrayList<>();
        if (headerEnabled) {
            items.add(headerItem);
        }
        items.addAll(cartEntries);

        // The null check protects the boxed flag before it is unboxed.
        if (marketplaceBannerEnable.first != null && marketplaceBannerEnable.first) {
            items.add(new MarketplaceBannerAdapterItem(marketplaceBannerEnable.second));
        }

        updateItems(items);
    }

    /**
     * Entries match on getId and the header on its fixed id. Any other pairing, banners included,
     * returns false, so a banner is never matched to an earlier banner.
     */
    @Override
    protected boolean areItemsTheSame(AdapterItem oldItem, AdapterItem newItem) {
        if (oldItem instanceof ICartViewController.CartEntryModel && newItem instanceof ICartViewController.CartEntryModel) {
            ICartViewController.CartEntryModel oldResult = (ICartViewController.CartEntryModel) oldItem;
            ICartViewController.CartEntryModel newResult = (ICartViewController.CartEntryModel) newItem;
            return oldResult.getId().equals(newResult.getId());
        } else if (oldItem instanceof HeaderAdapterItem && newItem instanceof HeaderAdapterItem) {
            HeaderAdapterItem oldHeaderAdapterItem = (HeaderAdapterItem) oldItem;
            HeaderAdapterItem newHeaderAdapterItem = (HeaderAdapterItem) newItem;
            return oldHeaderAdapterItem.getId().equals(newHeaderAdapterItem.getId());
        }
        return false;
    }

    /**
     * Entries and headers compare with equals, and two headers are equal only when the id and all
     * three text fields match. Banners and mixed pairs return false.
     */
    @Override
    protected boolean areItemContentsTheSame(AdapterItem oldItem, AdapterItem newItem) {
        if ((oldItem instanceof ICartViewController.CartEntryModel && newItem instanceof ICartViewController.CartEntryModel)
                || (oldItem instanceof HeaderAdapterItem && newItem instanceof HeaderAdapterItem)) {
            return oldItem.equals(newItem);
        }

        return false;
    }

    /**
     * Example: a header at position 0 gives TYPE_HEADER; an entry gives TYPE_ITEM_READ_ONLY when
     * isEditable is false, and TYPE_ITEM when it is true or null.
     */
    @Override
    public int getItemViewType(int position) {
        AdapterItem item = getItems().get(position);
        if (item instanceof HeaderAdapterItem) {
            return TYPE_HEADER;
        } else if (item instanceof MarketplaceBannerAdapterItem){
            return TYPE_BANNER;
        } else {
            return Boolean.FALSE.equals(isEditable) ? TYPE_ITEM_READ_ONLY : TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
            case TYPE_ITEM_READ_ONLY:
                // Both entry types build the same tile, using isEditable as it stands at creation
                // time.
                CartEntryTile cartEntryTile = new CartEntryTile(parent.getContext(), isEditable, showCheckbox, analyticsContextData);
                return new ItemViewHolder(cartEntryTile);
            case TYPE_BANNER:
                return new MarketplaceBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_legacy_cart_marketplace_banner, parent, false));
            case TYPE_HEADER:
            // Any type not listed above falls through to the header layout along with TYPE_HEADER.
            default:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_upcoming_order_header, parent, false));
        }
    }

    /**
     * Dispatches by holder class. Each bind method also checks the item type at the position and
     * returns without binding on a mismatch.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, position);
        } else if (holder instanceof MarketplaceBannerViewHolder) {
            onBindBannerViewHolder((MarketplaceBannerViewHolder) holder, position);
        }
    }

    private void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        AdapterItem item = getItems().get(position);
        if (!(item instanceof HeaderAdapterItem)) {
            return;
        }

        HeaderAdapterItem cartsViewModel = (HeaderAdapterItem) item;

        holder.pickupTimeTextView.setText(cartsViewModel.getPickupTimeSlot());
        holder.pickupLocationTextView.setText(cartsViewModel.getPickupLocation());
        holder.editUntilTextView.setText(cartsViewModel.getOrderCutOffDate());
    }

    /**
     * Every listener is set again on each bind and captures the model at this position, so a
     * recycled tile reports the entry it now shows.
     */
    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        AdapterItem item = getItems().get(position);
        if (!(item instanceof ICartViewController.CartEntryModel)) {
            return;
        }

        ICartViewController.CartEntryModel cartEntryModel = (ICartViewController.CartEntryModel) item;
        holder.cartTile.setCartEntryModel(cartEntryModel);
        holder.cartTile.setAddToFavouritesClickedListener(view -> addToFavouritesClickedSubject.onNext(cartEntryModel.getProductId()));
        holder.cartTile.setRemoveFromFavouritesClickedListener(view -> removeFromFavouritesClickedSubject.onNext(cartEntryModel.getProductId()));
        holder.cartTile.setInstructionsClickedListener(view -> instructionsClickedSubject.onNext(cartEntryModel.getProductId()));
        holder.cartTile.setRemoveClickedListener(view -> removeClickedSubject.onNext(cartEntryModel));
        // A tile click emits nothing when the backing entry has no product.
        holder.cartTile.setTileClickedListener(view -> {
            IProduct product = cartEntryModel.getBackingEntry().getProduct();
            if (product != null) {
                itemClickedSubject.onNext(product);
            }
        });
        holder.cartTile.setCartClickedListener(view -> cartClickedSubject.onNext(cartEntryModel.getBackingEntry()));
        holder.cartTile.setIncrementClicked(view -> incrementClickedSubject.onNext(cartEntryModel.getBackingEntry()));
        holder.cartTile.setDecrementClicked(view -> decrementClickedSubject.onNext(cartEntryModel.getBackingEntry()));
        // Emits the new checked state paired with the backing entry.
        holder.cartTile.setCheckChangedListener((compoundButton, b) -> checkChangedSubject.onNext(new Pair<>(b, cartEntryModel.getBackingEntry())));
        // A new subscription is made on each bind, replacing the previous one, and ends when the
        // tile detaches.
        if (holder.quantityDisposable != null) {
            holder.quantityDisposable.dispose();
        }
        holder.quantityDisposable = holder
                .cartTile
                .getQuantityChanged()
                .compose(LDTranformers.bind(quantitySubject))
                .takeUntil(RxView.detaches((View) holder.cartTile))
                .subscribe();
    }

    /**
     * The whole row is the click target, and each bind sets a fresh listener that emits Unit on
     * the banner subject.
     */
    private void onBindBannerViewHolder(MarketplaceBannerViewHolder holder, int position) {
        AdapterItem item = getItems().get(position);

        if (!(item instanceof MarketplaceBannerAdapterItem)) {
            return;
        }

        MarketplaceBannerAdapterItem marketplaceBannerModel = (MarketplaceBannerAdapterItem) item;
        holder.marketplaceBannerDescription.setText(marketplaceBannerModel.message);
        holder.itemView.setOnClickListener(v -> marketplaceBannerClicked.onNext(Unit.INSTANCE));
    }

    /**
     * Applies hide() on each call, so every call returns a new wrapper over the same subject.
     */
    public Observable<Unit> getMarketplaceBannerClicked() {
        return marketplaceBannerClicked.hide();
    }

    /**
     * ButterKnife fills these fields in the constructor from the ids in the inflated header
     * layout.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location_tv)
        LDTextView pickupLocationTextView;

        @BindView(R.id.time_tv)
        LDTextView pickupTimeTextView;

        @BindView(R.id.edit_until_tv)
        LDTextView editUntilTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the tile as its item view. quantityDisposable is null until the first bind, and
     * onBindItemViewHolder disposes it before making a new one.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ICartEntryTile cartTile;
        Disposable quantityDisposable;

        ItemViewHolder(CartEntryTile cartTile) {
            super(cartTile);
            ButterKnife.bind(this, cartTile);
            this.cartTile = cartTile;
        }
    }

    /**
     * ButterKnife fills both fields in the constructor from the inflated banner layout.
     */
    static class MarketplaceBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.marketplace_banner_external_link)
        ImageView marketplaceBannerLink;

        @BindView(R.id.marketplace_banner_description)
        PcExpressTextView marketplaceBannerDescription;

        MarketplaceBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Data for the single header row. The text fields start empty, so the header shows blank text
     * until the setters run.
     */
    private class HeaderAdapterItem implements AdapterItem {
        private final String id;
        private String orderCutOffDate = "";
        private String pickupTimeSlot = "";
        private String pickupLocation = "";

        public HeaderAdapterItem(String id) {
            this.id = id;
        }

        /**
         * equals requires the other side to accept this one through canEqual, which keeps the
         * comparison symmetric.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof HeaderAdapterItem;
        }

        /**
         * Compares id, cut-off date, time slot and location in that order, treating two nulls as
         * equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof HeaderAdapterItem)) return false;
            final HeaderAdapterItem other = (HeaderAdapterItem) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$orderCutOffDate = this.getOrderCutOffDate();
            final Object other$orderCutOffDate = other.getOrderCutOffDate();
            if (this$orderCutOffDate == null ? other$orderCutOffDate != null : !this$orderCutOffDate.equals(other$orderCutOffDate))
                return false;
            final Object this$pickupTimeSlot = this.getPickupTimeSlot();
            final Object other$pickupTimeSlot = other.getPickupTimeSlot();
            if (this$pickupTimeSlot == null ? other$pickupTimeSlot != null : !this$pickupTimeSlot.equals(other$pickupTimeSlot))
                return false;
            final Object this$pickupLocation = this.getPickupLocation();
            final Object other$pickupLocation = other.getPickupLocation();
            if (this$pickupLocation == null ? other$pickupLocation != null : !this$pickupLocation.equals(other$pickupLocation))
                return false;
            return true;
        }

        /**
         * Folds the same four fields as equals with multiplier 59, using 43 for a null field, so
         * equal items hash alike. With all four null the steps give 102, 6061, 357642 and finally
         * 21100921.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $orderCutOffDate = this.getOrderCutOffDate();
            result = result * PRIME + ($orderCutOffDate == null ? 43 : $orderCutOffDate.hashCode());
            final Object $pickupTimeSlot = this.getPickupTimeSlot();
            result = result * PRIME + ($pickupTimeSlot == null ? 43 : $pickupTimeSlot.hashCode());
            final Object $pickupLocation = this.getPickupLocation();
            result = result * PRIME + ($pickupLocation == null ? 43 : $pickupLocation.hashCode());
            return result;
        }

        public String getId() {
            return this.id;
        }

        public String getOrderCutOffDate() {
            return this.orderCutOffDate;
        }

        public void setOrderCutOffDate(final String orderCutOffDate) {
            this.orderCutOffDate = orderCutOffDate;
        }

        public String getPickupTimeSlot() {
            return this.pickupTimeSlot;
        }

        public void setPickupTimeSlot(final String pickupTimeSlot) {
            this.pickupTimeSlot = pickupTimeSlot;
        }

        public String getPickupLocation() {
            return this.pickupLocation;
        }

        public void setPickupLocation(final String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        @Override
        public String toString() {
            return "CartAdapter.HeaderAdapterItem(id=" + this.getId() + ", orderCutOffDate=" + this.getOrderCutOffDate() + ", pickupTimeSlot=" + this.getPickupTimeSlot() + ", pickupLocation=" + this.getPickupLocation() + ")";
        }
    }

    /**
     * Marker type for anything that can be a row. Cart entry models implement it too, since
     * setItems adds them to this list.
     */
    public interface AdapterItem {

    }

    /**
     * Banner row carrying only the message shown in its description. setItems makes a new one on
     * each call.
     */
    static class MarketplaceBannerAdapterItem implements AdapterItem {
        private String message;

        MarketplaceBannerAdapterItem(String message) {
            this.message = message;
        }
    }
}
