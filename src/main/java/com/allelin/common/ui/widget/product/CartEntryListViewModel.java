/*
 * Turns the event streams of an ICartEntryListView into cart entry display models, cart writes,
 * analytics tags and deeplinks. init builds the models stream by combining the filtered, sorted
 * entries with shop-and-scan mode, shopping-list product IDs, the product whose stepper is showing
 * and the selected entry numbers, and rebuilds every model through createCartEntryModel on each
 * emission. It also subscribes separate handlers for clicks, steppers, quantity edits, removals,
 * favourites and instructions, each ended by view.takeUntilSource(). Writes go to a CartDbManager
 * in legacy mode or to a HybrisOnlineCartRepository otherwise, with the in-memory or regular
 * instance picked by view.isInMemoryOnly() on each event.
 */
package com.allelin.common.ui.widget.product;

import android.content.Context;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.IBarcode;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.cart.ISubstitutionData;
import com.allelin.cart.ISubstitutionDataKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.dao.CartDbManager;
import com.allelin.common.db.dao.InMemoryCartDbManager;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.deeplink.ProductDetailsDeeplink;
import com.allelin.common.deeplink.ProductInstructionsDeeplink;
import com.allelin.common.di.qualifiers.InMemory;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.ObjectUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.hybriscart.modification.HybrisOnlineEntryModification;
import com.allelin.hybriscart.modification.HybrisOnlineEntryRemoval;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CartEntryListViewModel {
    /**
     * Quantity is passed as a double, so a quantity of 2 renders as "2.0 x " followed by the
     * formatted unit price.
     */
    private static final String SIMPLE_PRICE_PER_UNIT_FORMAT = "%s x %s";

    private final AppModeManager appModeManager;
    private final ShoppingListManager shoppingListManager;
    private final DeeplinkManager deeplinkManager;
    private final AnalyticsManager analyticsManager;
    /**
     * Optional context for removal analytics; while null, trackCartRemoval skips the component and
     * page template tags.
     */
    private ProductTileAnalyticsContextData analyticsContextData;
    /**
     * Assigned only in init, so getModels returns null until init has run.
     */
    private Observable<List<ICartViewController.CartEntryModel>> models;
    /**
     * Holds entry numbers, not product IDs. The selection handler mutates this set instance in
     * place and then emits it again, so subscribers see the same object each time.
     */
    private BehaviorSubject<Set<Integer>> selectedEntryItemIds = BehaviorSubject.createDefault(new HashSet<>());
    private final CartDbManager cartDbManager;
    private final InMemoryCartDbManager inMemoryCartDbManager;
    private final HybrisOnlineCartRepository hybrisCartRepository;
    private final HybrisOnlineCartRepository inMemoryHybrisCartRepository;

    @Inject
    public CartEntryListViewModel(AppModeManager appModeManager,
                                  ShoppingListManager shoppingListManager,
                                  DeeplinkManager deeplinkManager,
                                  AnalyticsManager analyticsManager,
                                  CartDbManager cartDbManager,
                                  InMemoryCartDbManager inMemoryCartDbManager,
                                  HybrisOnlineCartRepository hybrisCartRepository,
                                  @InMemory HybrisOnlineCartRepository inMemoryHybrisCartRepository) {
        this.appModeManager = appModeManager;
        this.shoppingListManager = shoppingListManager;
        this.deeplinkManager = deeplinkManager;
        this.analyticsManager = analyticsManager;
        this.cartDbManager = cartDbManager;
        this.inMemoryCartDbManager = inMemoryCartDbManager;
        this.hybrisCartRepository = hybrisCartRepository;
        this.inMemoryHybrisCartRepository = inMemoryHybrisCartRepository;
    }

    public void setAnalyticsContextData(ProductTileAnalyticsContextData analyticsContextData) {
        this.analyticsContextData = analyticsContextData;
    }

    public Observable<List<ICartViewController.CartEntryModel>> getModels() {
        return models;
    }

    public BehaviorSubject<Set<Integer>> getSelectedEntryItemIds() {
        return selectedEntryItemIds;
    }

    /**
     * The in-memory and regular stores are separate injected instances; the flag is read per
     * event, not fixed at init.
     */
    private CartDbManager getCartDbManager(boolean inMemory) {
        return inMemory ? inMemoryCartDbManager : cartDbManager;
    }

    private HybrisOnlineCartRepository getRepository(boolean inMemory) {
        return inMemory ? inMemoryHybrisCartRepository : hybrisCartRepository;
    }

    /**
     * Must run before getModels is used. Legacy mode is read once here and fixed for all handlers,
     * while the in-memory flag is re-read on every write.
     */
    public void init(ICartEntryListView view) {
        boolean legacyModeEnabled = view.isLegacyModeEnabled();
        // For each emitted list, drops entries whose effective quantity is zero or below and
        // collects the rest into a new list.
        Observable<List<ICartEntry>> cartEntries = view.getEntriesAsObservable()
            .flatMapSingle(entries -> Flowable.fromIterable(entries)
                .filter(entry -> ICartEntryKt.getEffectiveQuantity(entry) > 0)
                .toList())
            .map(list -> {
                // Sorts that new list in place by ascending entry number, so display order follows
                // entry numbers, not the order the view supplied.
                Collections.sort(list, (o1, o2) -> Integer.compare(o1.getEntryNumber(), o2.getEntryNumber()));
                return list;
            });

        // Used only to decide whether each tile shows its sub action.
        Observable<List<String>> shoppingListProductIds = shoppingListManager.getShoppingListProductIds();

        // Detects either a tile being clicked, or an increment/decrement stepper action
        Observable<String> updatedProductId =
            view.getCartClickedAsObservable()
                .switchMap(cartEntry -> Observable.merge(
                    Observable.just(cartEntry).map(entry -> Optional.create(entry.getProduct()))
                        .compose(RxOptional.unwrap()).map(IProduct::getId),
                    view.getIncrementClickedAsObservable().map(entry -> Optional.create(entry.getProduct()))
                        .compose(RxOptional.unwrap()).map(IProduct::getId),
                    view.getDecrementClickedAsObservable().map(entry -> Optional.create(entry.getProduct()))
                        .compose(RxOptional.unwrap()).map(IProduct::getId)))
                .switchMap(productId -> Observable.merge(
                    Observable.just(productId), // Show stepper immediately
                    Observable.just(productId)
                        .compose(LDTranformers.stepperInteractionDelay())
                        .map(s -> "")));// After a delay, hide the stepper

        // combineLatest emits nothing until every source has emitted once; startWith("") lets
        // models appear before any tile is clicked. Any change to entries, mode, list IDs, stepper
        // product or selection rebuilds the whole model list.
        models = Observable.combineLatest(cartEntries, appModeManager.isShopAndScan(), shoppingListProductIds, updatedProductId.startWith(""), selectedEntryItemIds,
            (list, isShopAndScan, productIDsInList, selectedProductId, selectedItems) -> {
                final List<ICartViewController.CartEntryModel> models = new ArrayList<>();
                for (ICartEntry cartEntry : list) {
                    // True only when the entry has a product whose ID is in the shopping list.
                    boolean showSubAction = (cartEntry.getProduct() != null
                        && productIDsInList.contains(cartEntry.getProduct().getId()));

                    // Selection is keyed by entry number, matching the IDs stored by the selection
                    // handler below.
                    boolean isSelected = selectedItems.contains(cartEntry.getEntryNumber());
                    final ICartViewController.CartEntryModel model = createCartEntryModel(view.getContext(), cartEntry,
                        isShopAndScan, selectedProductId, isSelected, showSubAction);
                    models.add(model);
                }
                return models;
            });

        // Each event pairs a checked flag (first) with an entry (second); the result is fed back
        // into selectedEntryItemIds, which re-triggers the models stream.
        view.getSelectionChangedAsObservable()
            .withLatestFrom(selectedEntryItemIds, (listSelection, idsToRollOut) -> {
                // Adds the entry number when the flag is true and it is absent; otherwise removes
                // it if present. Example: set {3}, event (true, entry 5) gives {3, 5}; then
                // (false, entry 3) gives {5}. A null entry leaves the set as it is.
                if (listSelection.first != null && listSelection.first && listSelection.second != null && !idsToRollOut.contains(listSelection.second.getEntryNumber())) {
                    idsToRollOut.add(listSelection.second.getEntryNumber());
                } else if (listSelection.second != null && idsToRollOut.contains(listSelection.second.getEntryNumber())) {
                    idsToRollOut.remove(listSelection.second.getEntryNumber());
                }
                return idsToRollOut;
            })
            .compose(LDTranformers.bind(selectedEntryItemIds))
            .takeUntil(view.takeUntilSource())
            .subscribe();

        // Update CartEntry quantities
        view.getCartClickedAsObservable()
            .doOnNext(entry -> {
                // A click on an entry with effective quantity 0 sets it to 1; any other quantity
                // is written back unchanged. The entry object itself is mutated before the write
                // below.
                BigDecimal quantity = BigDecimal.valueOf(ICartEntryKt.getEffectiveQuantity(entry));
                if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                    quantity = BigDecimal.ONE;
                }
                ICartEntryKt.setEffectiveQuantity(entry, quantity.doubleValue());
            }).switchMap(entry -> {
                // switchMap drops a write still in flight when a newer click arrives.
                if (legacyModeEnabled) {
                    // Update entry item
                    return Observable.just(entry).compose(getCartDbManager(view.isInMemoryOnly()).writeUpdates((item, cart) -> {
                        // Copies the clicked entry's quantity onto the cart entry equal to it, or
                        // adds the clicked entry to the cart when no equal one exists.
                        LDList.findFirst(cart.getEntries(), entryItem -> entryItem.equals(item))
                            .ifPresentDo(e -> ICartEntryKt.setEffectiveQuantity(e, ICartEntryKt.getEffectiveQuantity(item)),
                                () -> cart.addEntryItem(item));
                    }));
                } else {
                    // Non-legacy mode sends the whole entry as a modification to the selected
                    // repository.
                    HybrisOnlineEntryModification modification = new HybrisOnlineEntryModification(entry);
                    return getRepository(view.isInMemoryOnly()).update(modification);
                }
            })
            .takeUntil(view.takeUntilSource())
            .subscribe();

        // The increment and decrement handlers only record analytics; quantity writes come from
        // the click and quantity-changed streams.
        registerForIncrementEvents(view);
        registerForDecrementEvents(view);
        registerForQuantityChangeEvents(view, legacyModeEnabled);
        registerForInstructionEvents(view);
        registerForRemoveEvents(view, legacyModeEnabled);
        registerForRemoveFromFavouritesEvents(view);
        registerForAddToFavouritesEvents(view);

        registerForTileClickEvents(view);
    }

    private void registerForIncrementEvents(ICartEntryListView view) {
        // New quantity is min(old + interval, max). Example: quantity 2, interval 1, max 3 gives
        // 3, so a change of 1 is tracked; at quantity 3 the result stays 3 and nothing is tracked.
        // A null interval adds 0, so nothing is tracked.
        view.getIncrementClickedAsObservable().doOnNext(entry -> {
            double longQuantity = ICartEntryKt.getEffectiveQuantity(entry);
            BigDecimal pastQuantity = BigDecimal.valueOf(longQuantity);
            Integer interval = null;
            if (entry.getProduct() != null) {
                interval = entry.getProduct().getInterval();
            }
            // Without a product or a max order quantity, Double.MAX_VALUE acts as the cap, so only
            // the interval limits the step.
            BigDecimal maxQuantity = (entry.getProduct() != null) && entry.getProduct().getMaxOrderQuantity() != null ?
                entry.getProduct().getMaxOrderQuantity() : BigDecimal.valueOf(Double.MAX_VALUE);
            BigDecimal quantity = BigDecimal.valueOf(Math.min(longQuantity + (interval != null ? interval : 0),
                maxQuantity.doubleValue()));
            if (quantity.compareTo(pastQuantity) != 0) {
                // Change is counted in interval steps: interval 2 taking 4 to 6 gives 1.0, and
                // REVENUE_INCREASED becomes unit price × 1.0.
                double quantityChange = (quantity.doubleValue() - pastQuantity.doubleValue()) /
                    (interval != null ? interval : 1);
                BigDecimal price = ICartEntryKt.requireUnitPrice(entry);
                String articleId = entry.getProduct() == null ? "" : entry.getProduct().getArticleNumber();
                analyticsManager.setTempTag(Analytics.TempKey.REVENUE_INCREASED, price.doubleValue() * quantityChange);
                // Builds the product string ";<article>;;;;event89=<change>|event92=<price>;",
                // with an empty article when the entry has no product.
                analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + articleId + ";"
                    + ";;;event89=" + quantityChange + "|event92=" + price + ";");
                analyticsManager.trackAction(Analytics.Action.ADD_QUANTITY);
            }
        }).takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForDecrementEvents(ICartEntryListView view) {
        // New quantity is max(old − interval, 0). Example: quantity 1, interval 1 gives 0 and is
        // tracked as a cart removal; quantity 3 gives 2 and is tracked as a one-step quantity
        // removal. With a null interval, only an entry already at 0 is tracked, as a removal.
        view.getDecrementClickedAsObservable().doOnNext(entry -> {
            double longQuantity = ICartEntryKt.getEffectiveQuantity(entry);
            BigDecimal pastQuantity = BigDecimal.valueOf(longQuantity);
            Integer interval = null;
            if (entry.getProduct() != null) {
                interval = entry.getProduct().getInterval();
            }
            BigDecimal quantity = BigDecimal.valueOf(Math.max(longQuantity - (interval != null ? interval : 0), 0));
            if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                //Track when a entry in the cart is removed.
                trackCartRemoval(entry);
            } else if (quantity.compareTo(pastQuantity) != 0) {
                trackRemoveQuantity(entry, pastQuantity, quantity, interval);
            }
        }).takeUntil(view.takeUntilSource())
            .subscribe();
    }

    /**
     * Sets temporary tags and then fires one CART_REMOVE action; the position tag is the entry
     * number.
     */
    private void trackCartRemoval(ICartEntry entry) {
        analyticsManager.setTempTag(Analytics.TempKey.CART_REMOVE, true);
        analyticsManager.setTempTag(Analytics.TempKey.PROD_POSITION, entry.getEntryNumber());

        // getComponent and getPageTemplate are called on every removal once context data is set.
        if (analyticsContextData != null) {
            analyticsManager.setTempTag(Analytics.TempKey.COMPONENT,
                analyticsContextData.getComponent().toString());
            analyticsManager.setTempTag(Analytics.TempKey.PAGE_TEMPLATE,
                analyticsContextData.getPageTemplate().toString());
        }

        final IProduct product = entry.getProduct();
        if (product != null) {
            // Only the article number is sent; no event counters are added, unlike the quantity
            // actions.
            analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + product.getArticleNumber() + ";"
                + ";;;");
        }

        analyticsManager.trackAction(Analytics.Action.CART_REMOVE);
    }

    private void trackRemoveQuantity(ICartEntry entry, BigDecimal pastQuantity, BigDecimal quantity, Integer interval) {
        // Mirrors the increment calculation: quantity 5 to 3 with interval 2 gives a change of
        // 1.0.
        double quantityChange = (pastQuantity.doubleValue() - quantity.doubleValue()) / (interval != null ? interval : 1);
        BigDecimal price = ICartEntryKt.requireUnitPrice(entry);
        analyticsManager.setTempTag(Analytics.TempKey.REVENUE_DECREASED, price.doubleValue() * quantityChange);

        // REVENUE_DECREASED and the action are always sent; the product string is set only when
        // the unit price is non-zero.
        if (price.compareTo(BigDecimal.ZERO) != 0) {
            IProduct product = entry.getProduct();
            String articleId = product != null ? product.getArticleNumber() : "";
            analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + articleId + ";"
                + ";;;event90=" + quantityChange + "|event93=" + price + ";");
        }

        analyticsManager.trackAction(Analytics.Action.REMOVE_QUANTITY);
    }

    private void registerForQuantityChangeEvents(ICartEntryListView view, boolean legacyModeEnabled) {
        // The entry already carries the new quantity; legacy mode copies it onto the matching cart
        // entry or adds the entry, otherwise a modification is sent. switchMap cancels an earlier
        // write still pending.
        view.getQuantityChangedAsObservable()
            .switchMap(entry -> {
                if (legacyModeEnabled) {
                    return Observable.just(entry).compose(getCartDbManager(view.isInMemoryOnly()).writeUpdates((item, cart) -> {
                        LDList.findFirst(cart.getEntries(), entryItem -> entryItem.equals(item))
                            .ifPresentDo(e -> ICartEntryKt.setEffectiveQuantity(e, ICartEntryKt.getEffectiveQuantity(item)),
                                () -> cart.addEntryItem(item));
                    }));
                } else {
                    HybrisOnlineEntryModification modification = new HybrisOnlineEntryModification(entry);
                    return getRepository(view.isInMemoryOnly()).update(modification);
                }
            })
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForInstructionEvents(ICartEntryListView view) {
        // Each instructions click becomes a product instructions deeplink pushed straight to the
        // deeplink manager.
        view.getInstructionsClickedAsObservable()
            .map(ProductInstructionsDeeplink::create)
            .doOnNext(deeplinkManager::pushDeeplink)
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForTileClickEvents(ICartEntryListView view) {
        // Each tile click opens the product details deeplink of type Product for the clicked
        // product.
        view.getTileClickedAsObservable()
            .map(product -> ProductDetailsDeeplink.create(Deeplink.Type.Product, product))
            .doOnNext(deeplinkManager::pushDeeplink)
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForAddToFavouritesEvents(ICartEntryListView view) {
        // flatMap lets several favourite requests run at once; an error in one ends only that
        // request, so the stream stays subscribed.
        view.getAddToFavouritesClickedAsObservable()
            .flatMap(productId ->
                shoppingListManager.setProductFavorite(productId, true)
                    .onErrorResumeNext(Observable.empty()))
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForRemoveFromFavouritesEvents(ICartEntryListView view) {
        // Same as adding, with the favourite flag set to false.
        view.getRemoveFromFavouritesClickedASObservable()
            .flatMap(productId ->
                shoppingListManager.setProductFavorite(productId, false)
                    .onErrorResumeNext(Observable.empty()))
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private void registerForRemoveEvents(ICartEntryListView view, boolean legacyModeEnabled) {
        // withLatestFrom pairs each removed entry with the current shop-and-scan flag; removals
        // before that flag first emits are dropped.
        view.getRemoveClickedAsObservable()
            .map(ICartViewController.CartEntryModel::getBackingEntry)
            .withLatestFrom(appModeManager.isShopAndScan(), android.util.Pair::new)
            .switchMap(pair -> {
                if (legacyModeEnabled) {
                    // In legacy mode ICartEntryKt.removeItem runs on the cart entry equal to the
                    // removed one, given the mode flag; if none matches, the cart is left
                    // unchanged.
                    return Observable.just(pair).compose(getCartDbManager(view.isInMemoryOnly()).writeUpdates((item,cart) -> {
                        LDList.findFirst(cart.getEntries(), entry -> entry.equals(item.first))
                            .ifPresentDo(entry -> ICartEntryKt.removeItem(entry, item.second));
                    }));
                } else {
                    ICartEntry entry = pair.first;
                    boolean isShopAndScan = pair.second;
                    // Non-legacy removal is addressed by entry number, not by product.
                    return getRepository(view.isInMemoryOnly()).update(new HybrisOnlineEntryRemoval(entry.getEntryNumber(), isShopAndScan));
                }
            })
            .takeUntil(view.takeUntilSource())
            .subscribe();
    }

    private ICartViewController.CartEntryModel createCartEntryModel(Context context, ICartEntry entry, boolean isShopAndScan, String selectedProductId, boolean isSelected, boolean showSubAction) {
        // Builds one tile model; the model keeps the entry as its backing entry, which the remove
        // handler reads back.
        final ICartViewController.CartEntryModel model = new ICartViewController.CartEntryModel(entry);

        model.setId(entry.getEntryNumber());

        final String pricePerUnitStr = getPricePerUnit(entry, isShopAndScan);
        model.setPricePerUnit(pricePerUnitStr);

        final IProduct product = entry.getProduct();
        if (product != null) {
            String primaryImage = product.getPrimaryImage();
            if (primaryImage != null) {
                model.setImageUrl(primaryImage);
            }
        }
        // An entry with no product, or a product without a name, is offline; its title comes from
        // a barcode string resource filled with the formatted display unit of measure.
        boolean isProductHasName = getItemHasProductName(entry);
        model.setOffline(!isProductHasName);
        if (model.isOffline()) {
            model.setTitle(StringReplacementUtils.replaceText(context, R.string.key_barcodeNumber, ICartEntryKt.requireFormattedDisplayUOM(entry), R.string.label_cart_tile_barcode).toString());
        } else if (product != null) {
            model.setTitle(IProductKt.getTitle(product));
        }
        model.setSelected(isSelected);
        // Compares against the product ID from the stepper stream, so every entry of that product
        // shows the stepper, and no entry does once the stream emits "".
        model.setShowStepper(product != null && product.getId().equals(selectedProductId));

        BigDecimal totalPrice = ICartEntryKt.requireTotalPrice(entry);
        // Compares BigDecimal's string form, so only an unscaled zero shows an empty total; a
        // value such as 0.00 is still formatted as currency.
        model.setTotalPrice("0".equals(totalPrice.toString()) ? "" : LDNumberFormat.formatCurrency(totalPrice));
        model.setProductDeal(getModelProductDeal(entry));
        model.setShopAndScan(isShopAndScan);
        if (isShopAndScan) {
            // Shop-and-scan mode uses a separate display quantity from ICartEntryKt.
            model.setDisplayQuantity(ICartEntryKt.getSnsDisplayQuantity(entry));
        } else {
            model.setDisplayQuantity(ICartEntryKt.getDisplayQuantity(entry));
        }
        ISubstitutionData substitutionData = entry.getSubstitutionData();
        // Instructions are flagged only when substitution data exists and is not the default.
        model.setHasInstructions(substitutionData != null && !ISubstitutionDataKt.isDefault(substitutionData) );
        model.setArticleNumber(product != null ? product.getArticleNumber() : "");
        // Offline entries are always shown as weighted, regardless of mode.
        if (model.isOffline()) {
            model.setWeighted(true);
        } else {
            boolean isSellTypeWeighted = isProductSellingTypeWeighted(entry);

            // A product is shown as weighted only in shop and scan mode when its selling type is weighted
            model.setWeighted(isShopAndScan && isSellTypeWeighted);
        }
        model.setProductId(product != null ? product.getId() : "");
        model.setShowSubAction(false);
        model.setShowSubAction(showSubAction);
        return model;
    }

    /**
     * Returns true if the product associated with the given cart entry is of the 'Sold By Each' variety
     */
    private static boolean isProductSoldByEach(ICartEntry entry) {
        // A missing product or a null selling type returns false.
        final IProduct product = entry.getProduct();
        final IProduct.SellingType sellingType = product != null ? product.getSellingType() : null;
        return sellingType == IProduct.SellingType.SOLD_BY_EACH;
    }

    /**
     * Returns true if the product associated with the given cart entry is of the 'Weighted' varietal.
     */
    private static boolean isProductSellingTypeWeighted(ICartEntry item) {
        final IProduct product = item.getProduct();
        final IProduct.SellingType sellingType = product != null ? product.getSellingType() : null;
        // Null-checks the selling type before IProductKt.isWeighted, so an entry without a product
        // is never weighted.
        return sellingType != null && IProductKt.isWeighted(sellingType);
    }

    private static boolean getItemHasProductName(ICartEntry item) {
        final IProduct product = item.getProduct();
        return product != null && product.getProductName() != null;
    }

    private static String getModelProductDeal(final ICartEntry entry) {
        // Shows only the first cleaned promo, wrapped in parentheses, and only for sold-by-each
        // products; other entries get "".
        final List<String> cleanedPromoNameList = ICartEntryKt.getCleanedPromoSavings(entry);
        boolean isProductSoldByEach = isProductSoldByEach(entry);
        boolean hasProductSavings = !cleanedPromoNameList.isEmpty();

        return (isProductSoldByEach && hasProductSavings)
            ? String.format("(%s)", cleanedPromoNameList.get(0)) : "";
    }

    /**
     * Creates the price breakdown per unit to be displayed to the user. The product's total price
     * is never included.
     *
     * @param item the entry for which we will show the per unit price breakdown
     * @return A simple or detailed breakdown of the price per unit of the product, based on the
     * current app mode and the weightedness of the item in question.
     */
    private String getPricePerUnit(ICartEntry item, boolean isShopAndScan) {
        // Cases in order: an unscaled zero unit price gives ""; no barcode or not shop-and-scan
        // gives the simple form; a weight-embedded barcode gives quantity × display weight × price
        // with the unit suffix; a price-embedded barcode gives the simple form; otherwise a
        // weighted product gets the detailed form and anything else falls through to the simple
        // form.
        BigDecimal unitPrice = ICartEntryKt.requireUnitPrice(item);

        final IProduct product = item.getProduct();
        if ("0".equals(unitPrice.toString())) {
            return "";
        }

        // Determine the unit of measurement suffix from the product's selling unit
        String suffixUOM = "";

        if (product != null) {
            String sellingUnit = product.getSellingUnit();
            if (sellingUnit != null) {
                // The selling unit is lowercased, so a selling unit of "KG" gives the suffix
                // "/kg".
                suffixUOM = "/" + sellingUnit.toLowerCase();
            }
        }
        IBarcode barcode = item.getBarcode();
        double quantity = ICartEntryKt.getEffectiveQuantity(item);
        // When in S&S mode, show the extended calculation of price per unit
        if (barcode != null) {
            // Null barcode flags count as false, so such a barcode follows the weighted-product
            // check.
            boolean isWeightEmbedded = ObjectUtils.orDefault(barcode.isWeightEmbeddedValue(), false);
            boolean isPriceEmbedded = ObjectUtils.orDefault(barcode.isPriceEmbeddedValue(), false);
            if (!isShopAndScan) {
                return String.format(SIMPLE_PRICE_PER_UNIT_FORMAT, quantity, LDNumberFormat.formatCurrency(unitPrice));
            }

            if (isWeightEmbedded) {
                return String.format("%s x %s x %s%s", quantity, ICartEntryKt.getSnsDisplayWeight(item),
                    LDNumberFormat.formatCurrency(unitPrice), suffixUOM);
            } else if (isPriceEmbedded) {
                return String.format(SIMPLE_PRICE_PER_UNIT_FORMAT, quantity, LDNumberFormat.formatCurrency(unitPrice));
            } else {
                if (product != null && product.getWeighted()) {
                    return String.format("%s x %s x %s%s", quantity, ICartEntryKt.getSnsDisplayWeight(item),
                        LDNumberFormat.formatCurrency(unitPrice), suffixUOM);
                }
            }
        }

        // Reached when there is no barcode, or in shop-and-scan mode when the barcode carries
        // neither weight nor price and the product is not weighted.
        return String.format(SIMPLE_PRICE_PER_UNIT_FORMAT, quantity, LDNumberFormat.formatCurrency(unitPrice));
    }
}
