/*
 * Drives a pick-list screen that stages a copy of the database cart in an in-memory store. It
 * shows the staged entries that have a positive quantity, sorted by entry number. It sums the
 * volume of the entries the user selects and compares it with the pickup location's capacity to
 * enable saving or show a capacity warning. On confirm, it writes the selected quantities back to
 * the database cart, sends a booking update for the location, clears the staging store and emits a
 * banner UI config. setPickupLocation must be called before init, which reads the location right
 * away. onStop requests that the staging store be cleared.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.viewinterfaces.ICartPickListViewController;
import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.LDList;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CartPickListViewModel {

    private final IBannerManager bannerManager;
    private final BookingServiceApi.updateBooking updateService;
    private final InMemoryCartDbManager cartDbManager;
    private final LDDatabase db;

    /**
     * A PublishSubject keeps no value, so an onStop emission made while nothing subscribes to
     * removeStagingCart is lost and the staging store is not cleared.
     */
    private PublishSubject<Object> removeStagingCartSubject = PublishSubject.create();
    private Observable<Object> removeStagingCart;

    private Observable<List<ICartEntry>> entries;
    /**
     * Capacity from the location's max items per storage unit; it is compared with summed entry
     * volume, not with a count of entries.
     */
    private Float maxItems;
    private Observable<Float> currentNumberOfItems;
    private Observable<Boolean> isSaveButtonEnabled;
    private Observable<Boolean> showNoItemsWarning;
    private Maybe<IUiConfig> applyChanges;
    private Observable<Boolean> showExceededCapacityLayout;
    private PickupLocation location;
    private Observable<Double> cartSize;


    @Inject
    public CartPickListViewModel(IBannerManager bannerManager,
                                 BookingServiceApi.updateBooking updateService,
                                 InMemoryCartDbManager cartDbManager,
                                 LDDatabase db) {
        this.bannerManager = bannerManager;
        this.updateService = updateService;
        this.cartDbManager = cartDbManager;
        this.db = db;
    }

    public Observable<Object> getRemoveStagingCart() {
        return removeStagingCart;
    }

    public Observable<List<ICartEntry>> getEntries() {
        return entries;
    }

    public Float getMaxItems() {
        return maxItems;
    }

    public Observable<Float> getCurrentNumberOfItems() {
        return currentNumberOfItems;
    }

    public Observable<Boolean> getIsSaveButtonEnabled() {
        return isSaveButtonEnabled;
    }

    public Observable<Boolean> getShowNoItemsWarning() {
        return showNoItemsWarning;
    }

    public Maybe<IUiConfig> getApplyChanges() {
        return applyChanges;
    }

    public Observable<Boolean> getShowExceededCapacityLayout() {
        return showExceededCapacityLayout;
    }

    public Observable<Double> getCartSize() {
        return cartSize;
    }

    public void setPickupLocation(PickupLocation location) {
        this.location = location;
    }

    public void init(ICartPickListViewController view) {


        // Copies the database cart into the staging store on the io scheduler. init does not wait
        // for it, so the staging streams see the copy only once insert has run.
        db.getCartManager().getCartSingle()
                .doOnSuccess(cartDbManager::insert)
                .subscribeOn(Schedulers.io())
                .subscribe();

        // Throws NullPointerException if setPickupLocation was not called first.
        maxItems = location.getMaxItemsPerStorageUnit().floatValue();


        // The clear runs in doOnNext, so it happens only while a subscriber is attached.
        removeStagingCart = removeStagingCartSubject
                .hide()
                .doOnNext(t -> cartDbManager.clear())
                .map(t -> com.allelin.common.util.Object.NULL);

        // Each staging emission drops entries whose effective quantity is 0 or less and sorts the
        // rest ascending, so entry numbers 3, 1, 2 come out as 1, 2, 3.
        entries = cartDbManager.getEntriesAsFlowable()
                .flatMapSingle(list -> Flowable.fromIterable(list)
                        .filter(item -> ICartEntryKt.getEffectiveQuantity(item) > 0)
                        .map(item -> (ICartEntry) item)
                        .toList())
                .map(list -> {
                    Collections.sort(list, (o1, o2) -> Integer.compare(o1.getEntryNumber(), o2.getEntryNumber()));
                    return list;
                })
                .toObservable();


        // take(1) keeps only the first cart volume. share lets concurrent subscribers use one
        // upstream subscription.
        cartSize = cartDbManager.getDefaultValueAsObservable()
                .map(Cart::getVolumeOfAllEntries)
                .take(1)
                .share();

        Observable<Set<Integer>> selectedEntries = view.getSelectedEntryIds();

        // Emits once both sources have emitted, then on every change. For entries 1 (volume 2.5)
        // and 2 (volume 1.0) with {2} selected, the total is 1.0f. An empty selection gives 0.
        currentNumberOfItems = Observable.combineLatest(entries, selectedEntries, (itemsList, selectedEntriesIds) -> {
            Double total = 0D;
            for (ICartEntry item : itemsList) {
                if (selectedEntriesIds.contains(item.getEntryNumber())) {
                    total += ICartEntryKt.getTotalVolume(item);
                }
            }
            return total.floatValue();
        });

        // The limit is inclusive: with maxItems 10, a total of 10.0 enables saving and 10.5 shows
        // the exceeded layout. Neither stream is shared, so each subscriber recomputes the
        // combineLatest on its own.
        isSaveButtonEnabled = currentNumberOfItems.map(numItems -> numItems <= maxItems);
        showExceededCapacityLayout = isSaveButtonEnabled.map(enabled -> !enabled);

        // Emits true only when save is pressed while the selected volume is 0. Clicks before any
        // total exists are dropped.
        showNoItemsWarning = view.getSaveClickedAsObservable()
                .withLatestFrom(currentNumberOfItems, (o, numItems) -> numItems)
                .map(numItems -> numItems == 0);

        // On confirm, this takes the first non-empty staging cart and pairs it with the database
        // cart, skipping a pair equal to the previous one. It keeps the staged entries whose
        // numbers are selected, writes them, re-reads the cart and sends the booking update. It
        // then clears staging and ends after the first banner config, so each subscription applies
        // at most one save.
        applyChanges = view.getConfirmSaveClickedAsObservable()
                .observeOn(Schedulers.io())
                .flatMap(t -> cartDbManager.getCartAsObservable()
                        .toObservable()
                        .filter(list -> list.size() > 0)
                        .map(list -> list.get(0)))
                .flatMap(cart -> db.getCartManager()
                        .getDefaultValueAsObservable()
                        .map(databaseCart -> new Pair<>(cart, databaseCart)))
                .distinctUntilChanged()
                .withLatestFrom(selectedEntries, (pair, selectedIds) -> {
                    // Entries come from the staging cart (pair.first). The HashSet collapses
                    // entries that are equal under EntriesItem equality.
                    Set<EntriesItem> entries = new HashSet<>();
                    for (EntriesItem databaseEntry : pair.first.getEntries()) {
                        if (selectedIds.contains(databaseEntry.getEntryNumber())) {
                            entries.add(databaseEntry);
                        }
                    }

                    return entries;
                })
                .compose(db.getCartManager().writeUpdates((databaseEntries, cart) -> {

                    // Zero out the quantity of all entries
                    for (EntriesItem e : cart.getEntries()) {
                        // Clearing every quantity first leaves unselected entries at zero once the
                        // loop below has restored the selected ones.
                        e.setQuantity(0);
                    }

                    // Loop through the entries that the user selected.
                    for (EntriesItem entry : databaseEntries) {

                        // See if we find this entry in the database cart
                        Optional<EntriesItem> stagingEntry = LDList.findFirst(cart.getEntries(), t -> t.equals(entry));
                        if (stagingEntry.isPresent()) {
                            // If we have it update the quantity to what was in the staging entry.
                            stagingEntry.ifPresentDo(t -> ICartEntryKt.setEffectiveQuantity(t, ICartEntryKt.getEffectiveQuantity(entry)));
                        } else {
                            // If we don't we add it to the entries list.
                            cart.addEntryItem(entry);
                        }
                    }
                }))
                .flatMap(t -> db.getCartManager()
                        .getDefaultValueAsObservable()
                        .distinctUntilChanged())
                .flatMap(t -> updateService.asObservable(new BookingRequest(location.getLocationId(), null, null)))
                .observeOn(Schedulers.io())
                .doOnNext(t -> cartDbManager.clear())
                .flatMap(t -> bannerManager.getUiConfig())
                .firstElement();
    }

    /**
     * Ask for the staging store to be cleared; it takes effect only if removeStagingCart is
     * subscribed.
     */
    public void onStop() {
        removeStagingCartSubject.onNext(com.allelin.common.util.Object.NULL);
    }

}
