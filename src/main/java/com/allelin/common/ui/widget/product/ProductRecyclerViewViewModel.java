/*
 * Builds the reactive state behind a product list widget and connects its user events to the cart,
 * favourites, analytics and navigation. After construction, init must be called with the list
 * view: it builds the cart-entries, stepper and product-model streams that the getters expose,
 * registers this object as the view's quantity listener, and subscribes one pipeline per view
 * event, each ended by the view's takeUntilSource. The product list is rebuilt from products,
 * debounced cart entries, favourite ids, mode, UI config, stepper target and shoppability, and
 * createProductModel shapes each row. Cart button taps split on whether the cart booking has a
 * pickup location: without one the user is sent to a fulfillment or location picker, and with one
 * the entry is tracked and its quantity raised from zero to the minimum order.
 */
package com.allelin.common.ui.widget.product;

import android.content.Context;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.common.AppModeManager;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.context.IAddToCartAnalyticsContext;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.deeplink.FulfillmentSelectorDeeplink;
import com.allelin.common.deeplink.LocationPickerDeepLink;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.product.ILDProductListView.ProductModel;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.ProductUtils;
import com.allelin.common.view.product.IQuantityChangeListener;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.hybriscart.IHybrisOnlineCartKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProductRecyclerViewViewModel implements IQuantityChangeListener {
    private final LDDatabase database;
    private final ShoppingListManager shoppingListManager;
    private final AppModeManager appModeManager;
    private final IBannerManager bannerManager;
    private final DeeplinkManager deeplinkManager;
    private final AnalyticsManager analyticsManager;
    private final CrashlyticsManager crashlyticsManager;
    private final AppInfoRepository appInfoRepository;

    private static final long STEPPER_ANIMATION_TIME_MILLISECONDS = 1000;

    /**
     * Receives entries from onQuantityChange. Being a PublishSubject it replays nothing, so
     * changes pushed before init has subscribed registerForQuantityChanges are dropped.
     */
    private PublishSubject<ICartEntry> quantityChangeSubject = PublishSubject.create();
    /**
     * Read-only view of the subject, so subscribers cannot push values into it.
     */
    private Observable<ICartEntry> quantityChange = quantityChangeSubject.hide();
    /**
     * Null until init assigns it, as are the next two stream fields, so the getters return null
     * before init runs.
     */
    Observable<List<ProductModel>> productModels;
    private Observable<List<EntriesItem>> cartEntriesItems;
    private Observable<String> showStepperForProductId;
    /**
     * Optional page context for analytics; while it is null, cart-remove tracking leaves out the
     * component and page template tags.
     */
    private ProductTileAnalyticsContextData analyticsContextData;

    @Inject
    public ProductRecyclerViewViewModel(LDDatabase database,
                                        final ShoppingListManager shoppingListManager,
                                        final AppModeManager appModeManager,
                                        final IBannerManager bannerManager,
                                        DeeplinkManager deeplinkManager,
                                        AnalyticsManager analyticsManager,
                                        CrashlyticsManager crashlyticsManager,
                                        AppInfoRepository appInfoRepository) {
        this.database = database;
        this.shoppingListManager = shoppingListManager;
        this.appModeManager = appModeManager;
        this.bannerManager = bannerManager;
        this.deeplinkManager = deeplinkManager;
        this.analyticsManager = analyticsManager;
        this.crashlyticsManager = crashlyticsManager;
        this.appInfoRepository = appInfoRepository;
    }

    public Observable<List<EntriesItem>> getCartEntriesItems() {
        return cartEntriesItems;
    }

    public Observable<String> getShowStepperForProductId() {
        return showStepperForProductId;
    }

    public void setAnalyticsContextData(ProductTileAnalyticsContextData analyticsContextData) {
        this.analyticsContextData = analyticsContextData;
    }

    public Observable<List<ProductModel>> getProductModels() {
        return productModels;
    }

    public void init(ILDProductListView productListView) {
        final Observable<List<String>> productFavoriteIds = shoppingListManager.getShoppingListProductIds();

        // The debounce collapses cart emissions that arrive within one second of each other into
        // the latest one, so three updates 200 ms apart yield a single list; each entries list is
        // copied into a new ArrayList.
        cartEntriesItems = database.getCartManager()
                .getDefaultValueAsObservable()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .map(Cart::getEntries)
                .map(ArrayList::new);

        final Observable<List<ISearchProduct>> productsObservable = productListView.getProductsAsObservable().map(ArrayList::new);

        // Each cart tap starts an inner stream that emits the tapped product's id and then the ids
        // from later increment and decrement taps, and switchMap drops the previous tap's stream.
        // The second switchMap emits each id at once and an empty string after
        // stepperInteractionDelay; a newer id cancels the pending empty string, so every stepper
        // tap keeps the stepper open longer.
        showStepperForProductId = productListView.getCartClickedAsObservable().switchMap(entry ->
                Observable.merge(Observable.just(entry)
                                .compose(LDTranformers.filterIfNull(ICartEntry::getProduct)).map(IProduct::getId),
                        productListView.getIncrementClickedAsObservable()
                                .compose(LDTranformers.filterIfNull(ICartEntry::getProduct)).map(IProduct::getId),
                        productListView.getDecrementClickedAsObservable()
                                .compose(LDTranformers.filterIfNull(ICartEntry::getProduct)).map(IProduct::getId)
                )).switchMap(id -> Observable.merge(Observable.just(id), Observable.just(id).compose(LDTranformers.stepperInteractionDelay()).map(l -> "")));

        // combineLatest waits until all seven sources have emitted once and then rebuilds the
        // whole list on any change; startWith("") lets the list appear before any cart tap, with
        // no stepper target.
        productModels = Observable.combineLatest(productsObservable, cartEntriesItems, productFavoriteIds,
                appModeManager.isShopAndScan(), bannerManager.getUiConfig(), showStepperForProductId.startWith(""),
                database.getCartManager().isCartShoppable(),
                (products, cartEntries, favoriteProductIds, isShopAndScan, uiConfig, productIdForStepper, isCartShoppable) -> {
                    List<ProductModel> productModels = new ArrayList<>();

                    for (ISearchProduct product : products) {
                        boolean productInFavourites = favoriteProductIds.contains(product.getId());
                        // the last cart entry matching the product is used
                        EntriesItem cartEntry = null;
                        // Entries with a null product are skipped; for example, entries for ids 5,
                        // 7, 5 give product 5 the third entry.
                        for (EntriesItem entry : cartEntries) {
                            if (entry.getProduct() != null && entry.getProduct().getId().equals(product.getId())) {
                                cartEntry = entry;
                            }
                        }
                        productModels.add(createProductModel(productListView.getContext(), product, cartEntry, productIdForStepper, isShopAndScan, productInFavourites, uiConfig, isCartShoppable));
                    }

                    crashlyticsManager.log("Total products in ProductRecyclerView: " + products.size());

                    return productModels;
                });

        // The view reports quantity edits to onQuantityChange, which feeds the pipeline that
        // registerForQuantityChanges subscribes below.
        productListView.setQuantityListener(this);

        registerForCartUpdateChanges(productListView);
        registerForCartClickEvents(productListView);
        registerForIncrementEvents(productListView);
        registerForDecrementEvents(productListView);
        registerForRemoveFromFavouritesEvents(productListView);
        registerForAddToFavouritesEvents(productListView);
        registerForQuantityChanges(productListView);
    }

    /**
     * Writes each quantity change into the cart: the first cart entry equal to the emitted one
     * takes its effective quantity, and if no entry is equal, the emitted entry is added to the
     * cart.
     */
    private void registerForQuantityChanges(ILDProductListView productListView) {
        quantityChange
                .compose(database.getCartManager()
                        .writeUpdates((entry, cart) ->
                                LDList.findFirst(cart.getEntries(), i -> i.equals(entry))
                                        .ifPresentDo(entryItem -> ICartEntryKt.setEffectiveQuantity(entryItem, ICartEntryKt.getEffectiveQuantity(entry)),
                                                () -> cart.addEntryItem(entry))))
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * flatMap lets the requests for several taps run at once; a failed request is replaced by an
     * empty stream, so the pipeline stays alive and later taps still reach the manager.
     */
    private void registerForAddToFavouritesEvents(final ILDProductListView productListView) {
        productListView.getAddToFavouritesClickedAsObservable()
                .flatMap(productId -> shoppingListManager.setProductFavorite(productId, true)
                        .onErrorResumeNext(Observable.empty()))
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * Same shape as the add pipeline, but it clears the favourite flag.
     */
    private void registerForRemoveFromFavouritesEvents(final ILDProductListView productListView) {
        productListView.getRemoveFromFavouritesClickedASObservable()
                .flatMap(productId -> shoppingListManager.setProductFavorite(productId, false)
                        .onErrorResumeNext(Observable.empty()))
                .takeUntil(productListView.takeUntilSource())
                .subscribe();    }

    /**
     * Only records analytics; the entry's quantity is not changed in this pipeline.
     */
    private void registerForDecrementEvents(ILDProductListView productListView) {
        productListView.getDecrementClickedAsObservable()
                .doOnNext(cartEntry -> {
                    IProduct product = cartEntry.getProduct();
                    Integer interval = product != null ? product.getInterval() : null;
                    Integer intervalInt = interval != null ? interval : 0;

                    // A missing interval counts as 0. Quantity 2 with interval 2 gives 0 and is
                    // tracked as a cart removal, while quantity 3 with interval 2 gives 1 and is
                    // tracked as a quantity decrease.
                    if (ICartEntryKt.getEffectiveQuantity(cartEntry) - intervalInt <= 0) {
                        trackCartRemove(cartEntry);
                    } else {
                        trackRemoveQuantity(cartEntry);
                    }
                })
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * All temporary tags are set first, and then trackAction fires the action they go with.
     */
    private void trackCartRemove(ICartEntry cartEntry) {
        analyticsManager.setTempTag(Analytics.TempKey.CART_REMOVE, true);
        analyticsManager.setTempTag(Analytics.TempKey.PROD_POSITION, cartEntry.getEntryNumber());

        if (analyticsContextData != null) {
            analyticsManager.setTempTag(Analytics.TempKey.COMPONENT, analyticsContextData.getComponent().toString());
            analyticsManager.setTempTag(Analytics.TempKey.PAGE_TEMPLATE, analyticsContextData.getPageTemplate().toString());
        }

        IProduct product = cartEntry.getProduct();
        if(product != null) {
            analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + product.getArticleNumber() + ";;;;");
        }

        analyticsManager.trackAction(Analytics.Action.CART_REMOVE);
    }

    private void trackRemoveQuantity(ICartEntry cartEntry) {
        BigDecimal unitPrice = ICartEntryKt.requireUnitPrice(cartEntry);

        // The revenue tag is set on every call, using the unit price as a float.
        analyticsManager.setTempTag(Analytics.TempKey.REVENUE_DECREASED, unitPrice.floatValue());

        IProduct product = cartEntry.getProduct();

        // The products tag with interval and unit price is added only when a product exists, the
        // unit price is not zero and the interval is set; otherwise only the revenue tag goes with
        // the action.
        if (product != null && unitPrice.compareTo(BigDecimal.ZERO) != 0) {
            Integer interval = product.getInterval();
            if (interval != null) {
                analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + product.getArticleNumber() + ";;;;event90=" + interval + "|event93=" + unitPrice+";");
            }
        }
        analyticsManager.trackAction(Analytics.Action.REMOVE_QUANTITY);
    }

    private void registerForIncrementEvents(ILDProductListView productListView) {
        productListView.getIncrementClickedAsObservable()
                .doOnNext(cartEntry -> {
                    IProduct product = cartEntry.getProduct();
                    Integer interval = product != null ? product.getInterval() : null;
                    Integer intervalInt = interval != null ? interval : 0;
                    // The revenue tag is set only when a total price exists, but the products tag
                    // below is set on every tap, with an empty article number when the product is
                    // null and interval 0 when unset.
                    if (cartEntry.getTotalPrice() != null) {
                        analyticsManager.setTempTag(Analytics.TempKey.REVENUE_INCREASED, cartEntry.getTotalPrice());
                    }

                    final BigDecimal price = ICartEntryKt.requireTotalPrice(cartEntry);
                    final String articleNumber = cartEntry.getProduct() != null ? cartEntry.getProduct().getArticleNumber() : "";
                    analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, ";" + articleNumber + ";;;;event89=" + intervalInt + "|event92=" + price + ";");

                    analyticsManager.trackAction(Analytics.Action.ADD_QUANTITY);
                })
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * Handles cart taps while the cart booking has no pickup location: the latest delivery flag
     * picks the fulfillment selector deeplink when true and the location picker otherwise.
     */
    private void registerForCartClickEvents(ILDProductListView productListView) {
        productListView.getCartClickedAsObservable()
                .compose(LDTranformers.filterWithLatestFrom(database.getCartManager().getDefaultValueAsObservable(),
                        (cartEntry, cart) -> !cart.getBooking().getPickupLocation().isPresent()))
                .withLatestFrom(appInfoRepository.isDeliveryEnabled(), (cartEntry, isDeliveryEnabled) -> isDeliveryEnabled)
                .map(isDeliveryEnabled -> isDeliveryEnabled ? new FulfillmentSelectorDeeplink() : LocationPickerDeepLink.create())
                .doOnNext(deeplinkManager::pushDeeplink)
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * Handles the opposite case to registerForCartClickEvents, taps while a pickup location is
     * set. trackAddToCart runs before the quantity change because it only tracks entries whose
     * quantity is still zero or less.
     */
    private void registerForCartUpdateChanges(final ILDProductListView productListView) {
        productListView.getCartClickedAsObservable()
                .compose(LDTranformers.filterWithLatestFrom(database.getCartManager().getDefaultValueAsObservable(), (cartEntry, cart) -> cart.getBooking().getPickupLocation().isPresent()))
                .compose(LDTranformers.doOnNextWithLatestFrom(database.getCartManager().getDefaultValueAsObservable(), (cartEntry, cart) -> trackAddToCart(cartEntry, cart, productListView)))
                .doOnNext(cartEntry -> {
                    final BigDecimal quantity = BigDecimal.valueOf(ICartEntryKt.getEffectiveQuantity(cartEntry));
                    final BigDecimal minOrder = (cartEntry.getProduct() != null && cartEntry.getProduct().getMinOrderQuantity() != null) ? cartEntry.getProduct().getMinOrderQuantity() : BigDecimal.ZERO;
                    // A zero quantity becomes the minimum order quantity, or 0 when the product
                    // has none; for example, 0 with a minimum of 2 becomes 2, while 3 stays 3.
                    ICartEntryKt.setEffectiveQuantity(cartEntry, quantity.compareTo(BigDecimal.ZERO) == 0 ? minOrder.doubleValue() : quantity.doubleValue());
                })
                .takeUntil(productListView.takeUntilSource())
                .subscribe();
    }

    /**
     * Track changing item quantity from zero
     * @param addedCartEntry: updated cart entry to track
     * @param cart: current cart contents
     * @param productListView: Adobe context provider reference
     */
    private void trackAddToCart(ICartEntry addedCartEntry, ICart cart, ILDProductListView productListView) {
        // An entry already above zero is not a new add, so it is not tracked.
        if (ICartEntryKt.getEffectiveQuantity(addedCartEntry) > 0) {
            return;
        }

        // Tracking needs both the view's add-to-cart context and an online cart; the cart counts
        // as new when it holds no entry items yet.
        if (productListView instanceof IAddToCartAnalyticsContext && cart instanceof IHybrisOnlineCart) {
            boolean isNewCart = (IHybrisOnlineCartKt.requireEntryItems((IHybrisOnlineCart) cart).isEmpty());
            analyticsManager.trackAddToCartAnalyticsAction(((IAddToCartAnalyticsContext) productListView).getAddToCartAnalyticsContextData(), analyticsContextData, addedCartEntry, isNewCart);
        }
    }

    private ProductModel createProductModel(final Context context,
                                            final ISearchProduct product,
                                            final EntriesItem cartEntry,
                                            final String productIdForStepper,
                                            final boolean isShopAndScan,
                                            final boolean productInFavourites,
                                            final IUiConfig uiConfig,
                                            final boolean isCartShoppable) {
        final ProductModel productModel = new ProductModel();
        // A product not in the cart gets an entry built from it with quantity 0, so the price
        // helpers and the backing entry always receive an entry.
        final EntriesItem frontFacingCartEntry = cartEntry != null ? cartEntry : EntriesItem.from(product, 0);

        productModel.setId(product.getId());
        // Only the product whose id equals the current stepper id shows the stepper.
        productModel.setShowStepper(product.getId().equals(productIdForStepper));
        productModel.setMinOrderQuantity(product.getDisplayMinQuantity());
        // The display quantity is set only from a real cart entry, never from the quantity-0
        // entry.
        if (cartEntry != null) {
            productModel.setDisplayQuantity(ICartEntryKt.getDisplayQuantity(cartEntry));
        }
        productModel.setArticleNumber(product.getArticleNumber());
        productModel.setProductInFavourites(productInFavourites);
        productModel.setHideCartButton(!product.getIsShoppable());
        productModel.setHasDeals(product.getDeals().length != 0);
        productModel.setPreviouslyPurchased("PreviouslyPurchased".equals(product.getEyebrow()));
        productModel.setTitle(IProductKt.getTitle(product));
        productModel.setDisplayPrice(ProductUtils.getDisplayPriceForProduct(context, isShopAndScan, product, frontFacingCartEntry, isCartShoppable));
        productModel.setPriceReplacements(ProductUtils.getStringReplacementsForProductPrice(context, isShopAndScan, uiConfig, product, frontFacingCartEntry, bannerManager, isCartShoppable));
        if (product.getPrimaryImage() != null) {
            productModel.setImageUrl(product.getPrimaryImage());
        }
        productModel.setDeals(product.getDeals());
        // Loyalty points become 0 when absent.
        productModel.setPcoPoints(product.getLoyaltyPoints() != null ? product.getLoyaltyPoints().orDefault(() -> 0) : 0);
        productModel.setPrice(product.getPrice());
        productModel.setBackingEntry(frontFacingCartEntry);
        productModel.setShoppable(product.getIsShoppable());
        productModel.setPromoType(product.getPromoType().orDefault(() -> ""));
        return productModel;
    }

    /**
     * Called by the view after init's setQuantityListener; it forwards the entry to the subject
     * that registerForQuantityChanges reads.
     */
    @Override
    public void onQuantityChange(ICartEntry entry) {
        quantityChangeSubject.onNext(entry);
    }
}
