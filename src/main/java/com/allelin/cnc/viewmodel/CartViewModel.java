/*
 * Builds the reactive state behind a shopping-cart screen. init picks one cart stream, from the
 * local database cart when isLegacyModeEnabled is true and from the online cart repository
 * otherwise. It then derives from that stream every flag, formatted amount and event that the view
 * reads. Most outputs are combineLatest chains over the cart, its entries, shop-and-scan mode and
 * the minimum cart value, so each one stays silent until all of its inputs have emitted. init also
 * subscribes two pipelines bound to the view's lifecycle: one reports entries that drop to zero
 * quantity, the other clears the cart after confirmation. Every getter and public field is null
 * until init has run.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;

import androidx.core.util.Pair;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.adobe.experience.IAdobeExperience;
import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.ValidateCartResponse;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.hybriscart.HybrisOnlineCart;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.hybriscart.IHybrisOnlineCartKt;
import com.allelin.hybriscart.modification.HybrisOnlineClearModification;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import static com.allelin.cart.ICartEntryKt.requireQuantity;
import static com.allelin.cart.optionals.RxOptional.unwrap;
import static com.allelin.common.util.LDTranformers.filterIfNull;
import static com.allelin.common.util.LDTranformers.filterWithLatestFrom;
import static com.allelin.common.util.Object.NULL;
import static java.util.Objects.requireNonNull;

public class CartViewModel {

    private final DeeplinkManager deeplinkManager;
    private final ActiveNetworkRequestManager activeNetworkRequestManager;
    private final HybrisOnlineCartRepository repository;
    private final LDRxPreferences preferences;
    private final LDDatabase database;
    private final CartServiceApi.validateCart validateCart;
    private final AppModeManager appModeManager;
    private final CartSyncManager cartSyncManager;
    private final CartServiceApi.scanAndGoCheckout scanAndGoCheckout;

    private Observable<IHybrisOnlineCart> cart;
    private Observable<List<ICartEntry>> entries;
    private Observable<Boolean> isCartEmpty;
    private Observable<Boolean> showCartFooter;
    private Observable<Boolean> shouldPresentMinOrderSnackbar;
    private Observable<Boolean> isInShopAndScan;
    private Observable<Pair<StringResourceAccessor, StringResourceAccessor>> emptyStateText;
    private Observable<Boolean> showShopAndScanOfflineView;
    private Observable<BigDecimal> cartSubTotal;
    private Observable<Boolean> isCheckoutButtonEnabled;
    private Observable<Boolean> cartIsAboveCheckoutThreshold;
    private Observable<SpannableStringBuilder> footerSubtitle;
    private Observable<String> showMissingProductsModal;
    /**
     * Only initializeShowCheckout pushes into this subject, when the shop-and-scan checkout
     * response is unsuccessful. The view sees it read-only through showCheckoutFailed.
     */
    private PublishSubject<Object> showCheckoutFailedSubject = PublishSubject.create();
    private Observable<Object> showCheckoutFailed = showCheckoutFailedSubject;
    private Observable<CharSequence> minCartValueFormatted;
    private Observable<Double> minCartValue;
    private Observable<Object> showLiveCart;

    /**
     * These public streams are assigned inside init; the view subscribes to them directly instead
     * of through getters.
     */
    public Observable<Object> showCheckout;
    public Observable<Boolean> showEmptyState;
    public Observable<Boolean> cartIsRecalculating;
    public Observable<String> cartSubtotalFormatted;
    public Observable<String> failedEntries;
    public Observable<Boolean> showCheckoutButton;
    public Observable<Boolean> showFooterSubtitle;

    /**
     * Only stores the injected dependencies; no stream exists until init is called with a view.
     */
    @Inject
    public CartViewModel(LDDatabase database,
                         HybrisOnlineCartRepository repository,
                         CartServiceApi.validateCart validateCart,
                         AppModeManager appModeManager,
                         CartSyncManager cartSyncManager,
                         CartServiceApi.scanAndGoCheckout scanAndGoCheckout,
                         LDRxPreferences preferences,
                         ActiveNetworkRequestManager activeNetworkRequestManager,
                         DeeplinkManager deeplinkManager) {
        this.database = database;
        this.repository = repository;
        this.validateCart = validateCart;
        this.appModeManager = appModeManager;
        this.cartSyncManager = cartSyncManager;
        this.scanAndGoCheckout = scanAndGoCheckout;
        this.preferences = preferences;
        this.activeNetworkRequestManager = activeNetworkRequestManager;
        this.deeplinkManager = deeplinkManager;
    }

    public DeeplinkManager getDeeplinkManager(){
        return deeplinkManager;
    }

    /**
     * Like the other getters here, returns null if called before init.
     */
    public Observable<List<ICartEntry>> getEntries() {
        return entries;
    }

    public Observable<SpannableStringBuilder> getFooterSubtitle() {
        return footerSubtitle;
    }

    public Observable<Boolean> getIsCartEmpty() {
        return isCartEmpty;
    }

    public Observable<Boolean> getShouldPresentMinOrderSnackbar() {
        return shouldPresentMinOrderSnackbar;
    }

    public Observable<Boolean> getShowCartFooter() {
        return showCartFooter;
    }

    public Observable<Boolean> getIsInShopAndScan() {
        return isInShopAndScan;
    }

    public Observable<Pair<StringResourceAccessor, StringResourceAccessor>> getEmptyStateText() {
        return emptyStateText;
    }

    public Observable<Boolean> getShowShopAndScanOfflineView() {
        return showShopAndScanOfflineView;
    }

    public Observable<String> getShowMissingProductsModal() {
        return showMissingProductsModal;
    }

    public Observable<Object> getShowCheckoutFailed() {
        return showCheckoutFailed;
    }

    public Observable<Object> getShowLiveCart() {
        return showLiveCart;
    }

    public Observable<Boolean> getIsCheckoutButtonEnabled() {
        return isCheckoutButtonEnabled;
    }

    /**
     * Assignment order matters: several helpers read fields such as cart, isInShopAndScan, entries
     * and cartIsRecalculating when they build their chains, so each field must be set before the
     * helper that uses it.
     */
    public void init(ICartViewController view) {
        boolean legacyEnabled = isLegacyModeEnabled();

        // Runs first because every later stream is built from the cart field it sets.
        initializeCart(legacyEnabled);

        // Emits the NULL marker for every cart emission whose status is SUBMITTED, with no
        // de-duplication, so repeated submitted carts emit repeatedly.
        showLiveCart = cart
                .map(ICart::getStatus)
                .filter(status -> status == CartStatus.SUBMITTED)
                .map(status -> NULL);

        // Inverts the busy flag: while any network request is active the checkout button is
        // disabled. distinctUntilChanged drops repeated identical busy values.
        isCheckoutButtonEnabled = activeNetworkRequestManager.isNetworkActive()
                .distinctUntilChanged()
                .map(busy -> !busy);

        isInShopAndScan = appModeManager.isShopAndScan();
        // Must follow the isInShopAndScan assignment, because the offline-view chain reads that
        // field when it is composed.
        initializeShowShopAndScanOfflineView(view);

        initializeFailedEntries(cart);
        initializeEmptyStateText(isInShopAndScan);
        // Subscribes immediately and is bound to the view's lifecycle.
        registerForUpdateEvents(cart, view, legacyEnabled);

        // Must run before showEmptyState and notEmptyCart below, which read the entries field.
        initializeEntries(legacyEnabled);

        showEmptyState = entries.map(List::isEmpty);

        // Example: outside shop-and-scan with an empty entry list, this emits true; inside
        // shop-and-scan it is always false.
        shouldPresentMinOrderSnackbar = Observable
                .combineLatest(
                        isInShopAndScan,
                        showEmptyState,
                        (inShopAndScan, showEmptyState) -> !inShopAndScan && showEmptyState);

        // filterIfNull maps each cart to its subtotal and drops carts whose subtotal is null.
        // distinctUntilChanged compares BigDecimal with equals, so 10.0 and 10.00 count as
        // different.
        cartSubTotal = cart
                .compose(filterIfNull(ICart::getSubTotal))
                .distinctUntilChanged();
        cartSubtotalFormatted = cartSubTotal.map(LDNumberFormat::formatCurrency);

        initializeMinCartValue(cart);

        minCartValueFormatted = minCartValue
                .map(BigDecimal::new)
                .map(LDNumberFormat::formatCurrency);

        // Must precede hideCheckout, which reads the cartIsRecalculating field.
        initializeCartIsRecalculating(cart);

        // True only in shop-and-scan mode with at least one entry; outside that mode it is always
        // false.
        Observable<Boolean> notEmptyCart = Observable
                .combineLatest(
                        isInShopAndScan,
                        entries,
                        Pair::new)
                .map(pair -> (pair.first) && pair.second.size() > 0);

        // Example outside shop-and-scan: with a minimum of 35.0, a subtotal of 20 gives false and
        // a subtotal of 40 gives true. In shop-and-scan any non-empty cart passes whatever the
        // subtotal. Nothing is emitted until minCartValue, cartSubTotal and notEmptyCart have each
        // emitted.
        cartIsAboveCheckoutThreshold = Observable.combineLatest(
                minCartValue,
                cartSubTotal,
                notEmptyCart,
                (minimumCartValue, cartSubTotal, notEmpty) ->
                        notEmpty || minimumCartValue <= cartSubTotal.doubleValue())
                .distinctUntilChanged();

        // Checkout is hidden while the cart recalculates, but only outside shop-and-scan.
        Observable<Boolean> hideCheckout = Observable.combineLatest(
                cartIsRecalculating,
                isInShopAndScan,
                (isRecalculating, inStoreShopping) -> isRecalculating && !inStoreShopping);

        showCheckoutButton = Observable
                .combineLatest(
                        cartIsAboveCheckoutThreshold,
                        hideCheckout,
                        Pair::new)
                .map(pair -> {
                    // The hide flag wins over the threshold result.
                    if (pair.second) {
                        return false;
                    }

                    return pair.first;
                });

        // The lambda parameter named belowThreshold holds the inverted above-threshold flag. The
        // subtitle shows in shop-and-scan mode, or when the cart is not above the threshold.
        showFooterSubtitle = Observable.combineLatest(
                isInShopAndScan,
                cartIsAboveCheckoutThreshold.map(belowThreshold -> !belowThreshold),
                (isShopAndScan, belowThreshold) ->
                        isShopAndScan || belowThreshold
        );

        // share lets the missing-products and checkout chains use one upstream click subscription.
        Observable<Unit> checkoutClicked = view.getCheckoutClickedAsObservable().share();
        Observable<Boolean> cartHasBarcodeProducts = getCartHasBarcodeProduct(cart);

        // Both consumers gate on cartHasBarcodeProducts: this one acts when it is true, and
        // initializeShowCheckout acts only when it is false, so one click feeds at most one of
        // them.
        initializeShowMissingProductsModal(view, checkoutClicked, cart, cartHasBarcodeProducts);
        initializeShowCheckout(checkoutClicked, cartHasBarcodeProducts, cartIsAboveCheckoutThreshold, isInShopAndScan, cart);

        // A null entry set counts as empty, the same as an empty one.
        isCartEmpty = cart.map(cart -> cart.getEntryItems() == null || (cart.getEntryItems() != null && cart.getEntryItems().isEmpty()));

        // Pairs the minimum-value label, with the formatted amount placed into it, with the fixed
        // shop-and-scan subtitle. Each pair is then resolved against every isInShopAndScan value
        // to choose which text to show.
        footerSubtitle = Observable.combineLatest(
                minCartValueFormatted
                        .flatMap(minCartValue -> minCartValueFormatted
                                .map(CharSequence::toString))
                        .compose(RxStringReplacement.replaceText(
                                view.getContext(),
                                R.string.key_minimumSubtotal,
                                R.string.and_cart_footer_minimum_label)),
                Observable.just(view.getContext().getString(R.string.and_shop_scan_cart_subtitle))
                        .map(SpannableStringBuilder::new),
                Pair::new)
                .flatMap(pair ->
                        isInShopAndScan.map(inShopAndScan -> {
                            // Shop-and-scan mode uses the fixed subtitle; otherwise the
                            // minimum-subtotal label is used.
                            if (inShopAndScan) {
                                return pair.second;
                            }
                            return pair.first;
                        }));

        // Needs entries and isInShopAndScan, so it runs after both exist.
        registerForClearCartEvents(cart, isInShopAndScan, entries, view, legacyEnabled);

        // Emits the opposite of showEmptyState, so the footer shows only when there are entries.
        showCartFooter = showEmptyState.map(showEmptyState -> !showEmptyState);
    }

    private void initializeEntries(boolean legacyEnabled) {
        // Legacy path: each list emitted by the database is narrowed to the items that implement
        // ICartEntry, and items that do not are dropped.
        if (legacyEnabled) {
            entries = database.getCartManager().getEntriesAsFlowable().flatMapSingle(list ->
                    Flowable.fromIterable(list)
                            .filter(entry -> entry instanceof ICartEntry)
                            .map(entry -> (ICartEntry) entry)
                            .toList())
                    .toObservable();
        } else {
            // Online path: carts with a null entry set are skipped, and each entry set is copied
            // into a List.
            entries = repository.cart()
                    .compose(filterIfNull(IHybrisOnlineCart::getEntryItems))
                    .flatMapSingle(entryItems -> Flowable.fromIterable(entryItems).toList());
        }
    }

    private void initializeCart(boolean legacyEnabled) {
        if (legacyEnabled) {
            // Legacy path: the database Optional is unwrapped, so empty values emit nothing. Carts
            // are then filtered by ICart and cast to IHybrisOnlineCart.
            cart = database.getCartManager().getCart().compose(unwrap())
                    .filter(cart -> cart instanceof ICart)
                    .map(cart -> (IHybrisOnlineCart) cart)
                    .toObservable();
        } else {
            cart = repository.cart();
        }
    }

    private void initializeShowShopAndScanOfflineView(ICartViewController view) {
        // Connectivity is observed on the io scheduler. Each distinct network state maps to true
        // when it is anything other than CONNECTED. The result is gated by the latest
        // shop-and-scan value.
        showShopAndScanOfflineView = ReactiveNetwork
                .observeNetworkConnectivity(view.getContext())
                .subscribeOn(Schedulers.io())
                .map(Connectivity::state)
                .distinctUntilChanged()
                .map(networkInfoState -> networkInfoState != NetworkInfo.State.CONNECTED)
                .compose(filterWithLatestFrom(isInShopAndScan));
    }

    private void initializeFailedEntries(Observable<IHybrisOnlineCart> cart) {
        // Uses only the first cart: it syncs it with the flag true, then runs cart validation. If
        // that chain yields no item at all, switchIfEmpty runs validation once anyway.
        // Unsuccessful responses are dropped.
        failedEntries = cart
                .take(1)
                .flatMap(shoppingCart -> cartSyncManager.syncCart(shoppingCart, true))
                .flatMap(syncCartResponse -> validateCart.asObservable())
                .switchIfEmpty(Observable.defer(() -> validateCart.asObservable()))
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .map(ValidateCartResponse::getUnavailableItems)
                .flatMapMaybe(unavailableEntries -> Observable
                        .fromIterable(unavailableEntries)
                        .compose(filterIfNull(EntriesItem::getProduct))
                        .compose(filterIfNull(IProduct::getProductName))
                        .reduce((s1, s2) -> String.format("%s\n\u2022 %s", s1, s2))
                        .map(product -> "• " + product));
    }

    private void initializeEmptyStateText(Observable<Boolean> isInShopAndScan) {
        // Each mode maps to a pair: the first item is the message or subtitle, the second is the
        // button or call-to-action label.
        emptyStateText = isInShopAndScan.map(inShopAndScan -> {
            Pair<StringResourceAccessor, StringResourceAccessor> pair;
            if (inShopAndScan) {
                pair = new Pair<>(
                        new StringResourceAccessor(R.string.and_shop_scan_cart_empty_subtitle),
                        new StringResourceAccessor(R.string.and_shop_scan_cart_empty_button));
            } else {
                pair = new Pair<>(
                        new StringResourceAccessor(R.string.and_cart_empty_state_message),
                        new StringResourceAccessor(R.string.and_cart_empty_state_search_cta));
            }
            return pair;
        });
    }

    private void initializeShowMissingProductsModal(ICartViewController view,
                                                    Observable<Unit> checkoutClicked,
                                                    Observable<IHybrisOnlineCart> cart,
                                                    Observable<Boolean> cartHasBarcodeProducts) {
        // On a checkout click, and only while the cart holds a barcode-only product, takes the
        // latest cart's entries. withLatestFrom drops clicks made before the cart has emitted.
        showMissingProductsModal = checkoutClicked
                .compose(filterWithLatestFrom(cartHasBarcodeProducts))
                .withLatestFrom(cart, (unit, shoppingCart) -> shoppingCart)
                .map(IHybrisOnlineCartKt::requireEntryItems)
                .flatMapMaybe(entries ->
                        Observable.fromIterable(entries)
                                .filter(iCartEntry -> iCartEntry.getProduct() != null && iCartEntry.getProduct().getProductName() == null)
                                .filter(iCartEntry -> iCartEntry.getFormattedDisplayUOM() != null)
                                .map(ICartEntry::getFormattedDisplayUOM)
                                .compose(RxStringReplacement.replaceText(
                                        view.getContext(),
                                        R.string.key_barcode,
                                        R.string.and_cart_error_barcode_product))
                                .map(CharSequence::toString)
                                .reduce((s, s2) -> String.format("%s\n%s", s, s2))
                                .onErrorReturnItem(""));
    }

    private void registerForUpdateEvents(Observable<IHybrisOnlineCart> cart,
                                         ICartViewController view,
                                         boolean legacyEnabled) {
        // A cart is kept here only when it has entries and none of them has quantity 0, so this
        // stream holds the last cart without removed items.
        Observable<IHybrisOnlineCart> updatedCart = cart
                .filter(shoppingCart -> shoppingCart.getEntryItems() != null)
                .filter(shoppingCart -> LDList
                        .count(
                                requireNonNull(shoppingCart.getEntryItems()),
                                iCartEntry -> requireQuantity(iCartEntry) == 0)
                        .intValue() == 0);

        // Starting with an empty cart lets combineLatest emit on the first real cart instead of
        // waiting for a cart with no zero-quantity entries.
        Observable<IHybrisOnlineCart> hybrisCart = legacyEnabled
                ? updatedCart.startWith(new Cart())
                : updatedCart.startWith(HybrisOnlineCart.Companion.empty(appModeManager.getAppShoppingMode()));

        // Each pair is (current cart, last cart without zero-quantity entries). switchMap drops
        // the pending work for the previous pair when a new cart arrives. The pipeline runs on the
        // main thread because it calls the view.
        Observable.combineLatest(cart, hybrisCart, Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(pair -> {
                    IHybrisOnlineCart hybris = pair.second;

                    // Only when some entries reached zero is the view asked to show them. Each
                    // emission from that dialog stream is mapped back to the last cart without
                    // zero-quantity entries.
                    return Observable.just(getRemovedItems(hybris, pair.first))
                            .filter(removedEntries -> !removedEntries.isEmpty())
                            .flatMap(removedItem -> view.showRemovedItems(removedItem))
                            .map(removedItem -> hybris)
                            .observeOn(Schedulers.io())
                            .doOnNext(iHybrisOnlineCart -> {
                                if (legacyEnabled && iHybrisOnlineCart instanceof Cart) {
                                    database.getCartManager().insert((Cart) iHybrisOnlineCart);
                                } else if (!legacyEnabled && iHybrisOnlineCart instanceof HybrisOnlineCart) {
                                    repository.save((HybrisOnlineCart) iHybrisOnlineCart);
                                }
                            });
                })
                .compose(view.bindToLifecycle())
                .subscribe();
    }

    private void initializeShowCheckout(Observable<Unit> checkoutClicked,
                                        Observable<Boolean> cartHasBarcodeProducts,
                                        Observable<Boolean> cartIsAboveCheckoutThreshold,
                                        Observable<Boolean> isInShopAndScan,
                                        Observable<IHybrisOnlineCart> cart) {
        // Clicks pass only when the cart has no barcode-only products and is above the checkout
        // threshold. The last withLatestFrom also waits until the cart has emitted, but only the
        // mode flag is used.
        showCheckout = checkoutClicked.compose(filterWithLatestFrom(cartHasBarcodeProducts, (unit, hasBarcodeProducts) -> !hasBarcodeProducts))
                .withLatestFrom(cartIsAboveCheckoutThreshold, Pair::new)
                .filter(pair -> requireNonNull(pair.second))
                .withLatestFrom(isInShopAndScan, cart, (pair, inShopAndScan, shoppingCart) -> inShopAndScan)
                .flatMap(inShopAndScan -> {
                    // In shop-and-scan mode the checkout request runs, and a failed response
                    // signals showCheckoutFailedSubject. Every response is then filtered out, so
                    // showCheckout emits only outside shop-and-scan mode.
                    if (inShopAndScan) {
                        return scanAndGoCheckout.asObservable()
                                .doOnNext(scanResponse -> {
                                    if (!scanResponse.isSuccessful()) {
                                        showCheckoutFailedSubject.onNext(NULL);
                                    }
                                })
                                .filter(scanResponse -> false);
                    }
                    // Outside shop-and-scan no request is made. A synthetic successful response
                    // lets the shared tail emit the NULL marker.
                    return Observable.just(Response.success(new Object()));
                })
                .filter(Response::isSuccessful)
                .map(booleanResponse -> NULL);
    }

    private static Observable<Boolean> getCartHasBarcodeProduct(Observable<IHybrisOnlineCart> cart) {
        // True as soon as one entry has a product with a null name; entries with a null product
        // never count.
        return cart
                .map(IHybrisOnlineCartKt::requireEntryItems)
                .map(iCartEntries -> {
                    boolean returnValue = false;
                    for (ICartEntry entry : iCartEntries) {
                        if (entry.getProduct() != null && entry.getProduct().getProductName() == null) {
                            returnValue = true;
                            break;
                        }
                    }
                    return returnValue;
                });
    }

    private void initializeMinCartValue(Observable<IHybrisOnlineCart> cart) {
        // Carts with a null minimum are skipped. The value becomes a double so it can be compared
        // with the subtotal's doubleValue in the threshold check.
        minCartValue = cart
                .compose(filterIfNull(ICart::getMinimumCartValue))
                .map(BigDecimal::doubleValue)
                .distinctUntilChanged();
    }

    private void initializeCartIsRecalculating(Observable<IHybrisOnlineCart> cart) {
        // Merges two sources: the global sync-active flag, and for each cart whether any entry is
        // marked modified. switchMapSingle keeps only the newest cart's result. Example: sync
        // emits true, then a cart with no modified entries emits false, and the merged value
        // becomes false.
        cartIsRecalculating = Observable.merge(
                CartSyncManager.getCartSyncActive(),
                cart
                        .filter(c -> c.getEntryItems() != null)
                        .switchMapSingle(shoppingCart ->
                                Observable.fromIterable(requireNonNull(shoppingCart.getEntryItems()))
                                        .filter(ICartEntryKt::requireModified)
                                        .toList())
                        .map(list -> !list.isEmpty())
        )
                .distinctUntilChanged();
    }

    private void registerForClearCartEvents(Observable<IHybrisOnlineCart> cart,
                                            Observable<Boolean> isInShopAndScan,
                                            Observable<List<ICartEntry>> entries,
                                            ICartViewController fragment,
                                            boolean legacyEnabled) {
        // For each cart emission this builds the clear operation. The legacy path sets every entry
        // quantity to 0 through a database write, and non-Cart instances pass nothing through. The
        // online path applies a clear modification in the repository.
        Observable<Object> clearCart = cart.switchMap(iHybrisOnlineCart -> {
            if (legacyEnabled) {
                return Observable.just(iHybrisOnlineCart)
                        .filter(shoppingCart -> shoppingCart instanceof Cart)
                        .map(shoppingCart -> (Cart) shoppingCart)
                        .compose(database.getCartManager().writeWithUpdates(
                                Cart::getEntries,
                                entryItems -> {
                                    for (EntriesItem entry : entryItems) {
                                        entry.setQuantity(0);
                                    }
                                }));
            } else {
                return repository.update(new HybrisOnlineClearModification());
            }
        })
        .map(updatedCart -> NULL);

        // Uses the first (mode, entries) pair to show the confirmation on the main thread. Each
        // confirmation emission then clears the cart once through clearCart.take(1).
        Observable<Object> confirmAndClear = Observable.combineLatest(isInShopAndScan, entries, Pair::new)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pair -> fragment.getShowClearCartConfirmation(pair.second, pair.first))
                .flatMap(object -> clearCart.take(1));

        // Each click subscribes to the mode stream, and each distinct mode value starts a fresh
        // confirmation flow. The subscription ends with the view's lifecycle.
        fragment.getClearCartClickedAsObservable()
                .flatMap(object -> isInShopAndScan.distinctUntilChanged())
                .flatMap(inShopAndScan -> confirmAndClear)
                .compose(fragment.bindToLifecycle())
                .subscribe();
    }

    /**
     * Called with the last cart without zero-quantity entries as newCart and the current cart as
     * oldCart. Example: if the current cart holds entry X with quantity 0 and the snapshot holds
     * an entry equal to X, that snapshot entry is returned in the list.
     */
    private List<ICartEntry> getRemovedItems(IHybrisOnlineCart newCart, IHybrisOnlineCart oldCart) {
        ArrayList<ICartEntry> removedEntries = new ArrayList<>();

        Set<ICartEntry> entries = oldCart.getEntryItems();
        // A null entry set yields an empty list.
        if (entries != null) {
            for (ICartEntry entry : entries) {
                if (requireQuantity(entry) == 0) {
                    LDList.findFirst(newCart.getEntryItems(), candidate -> candidate.equals(entry))
                            .ifPresentDo(removedEntries::add);
                }
            }
        }

        return removedEntries;
    }

    /**
     * Returns whether the experience stored under NEW_CART_INFRASTRUCTURE is active. When it is
     * true, init reads the cart and entries from the local database.
     */
    public boolean isLegacyModeEnabled() {
        // Adobe Target Flags
        IAdobeExperience mExperience = preferences
                .getExperience(AdobeTargetFlag.NEW_CART_INFRASTRUCTURE);

        return mExperience.isActive();
    }

    private Pair<Boolean, String> isMarketplaceBannerEnabled() {
        // The default is inactive with an empty message, returned when the stored experience is
        // not a LegacyCartMarketplaceBannerExperience.
        Pair<Boolean, String> marketplaceBanner = Pair.create(false, "");
        IAdobeExperience mExperience = preferences.getExperience(AdobeTargetFlag.LEGACY_CART_MARKETPLACE_BANNER_ENABLE);

        if (mExperience instanceof LegacyCartMarketplaceBannerExperience) {
            LegacyCartMarketplaceBannerExperience mLegacyCartMarketplaceBannerExperience = ((LegacyCartMarketplaceBannerExperience) mExperience);
            // A nonzero minimum build version makes the banner active only if the experience is
            // active and 296 is at least that minimum. A zero minimum uses the active flag alone.
            if (mExperience.getMinBuildVersion() != 0) {
                marketplaceBanner = Pair.create(
                        (mLegacyCartMarketplaceBannerExperience.getActive() && 296 >= mExperience.getMinBuildVersion()),
                        mLegacyCartMarketplaceBannerExperience.getOnline_exclusives_message());
            } else {
                marketplaceBanner = Pair.create(mLegacyCartMarketplaceBannerExperience.getActive(), mLegacyCartMarketplaceBannerExperience.getOnline_exclusives_message());
            }
        }

        return marketplaceBanner;
    }

    /**
     * Public access to the private banner check; it is evaluated again on each call.
     */
    public Pair<Boolean, String> getMarketplaceBanner() {
        return isMarketplaceBannerEnabled();
    }
}
