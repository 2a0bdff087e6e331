/*
 * Keeps the app's local cart and the offline grocery cart in the database in step with each other
 * and with the remote cart service. The init method must run first: it stores the local cart
 * stream and replaces the empty placeholder streams with live ones, which callers must then
 * subscribe to. Local cart changes, a periodic heartbeat and a cart-not-found recovery path all
 * feed one merged trigger that sends modified entries to the server. Two debounced database
 * streams copy differing entries between the local cart and the grocery order of the offline cart,
 * using the converters and comparison helpers at the end of the class. Order history is fetched
 * separately by syncOrders and stored wholesale.
 */
package com.allelin.common.db;

import android.util.Pair;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.ISubstitutionData;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.CartHeartbeatResponse;
import com.allelin.common.api.models.SyncCartRequest;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.CustomerOrders;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.SubstitutionData;
import com.allelin.common.api.models.cart.SyncCartResponse;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.OnlineCartEntity;
import com.allelin.common.db.entity.Order;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;
import com.allelin.common.view.product.BaseProduct;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.hybriscart.IHybrisOnlineCartKt;
import com.allelin.onlinecart.DeliveryCapacityExceeded;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.onlinecart.GroceryOffer;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartEntityEntry;
import com.allelin.onlinecart.Product;
import com.allelin.onlinecart.SubstitutionPreferences;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

@Singleton
public class CartSyncManager {
    /**
     * Local cart changes wait this long (3000 ms) before a sync is attempted; the two database
     * mirror streams use a third of it, 1000 ms, by integer division.
     */
    private static final Integer DATABASE_DEBOUNCE_MILLIS = 3000;
    /**
     * Empty until init runs, then replaced by the error list of every sync response; a caller that
     * read it before init keeps the empty stream.
     */
    public static Observable<List<LDError>> cartErrors = Observable.empty();
    private final LDDatabase database;
    private final CartServiceApi.getCart getCart;
    private final CartServiceApi.syncCart syncCart;
    private final CartServiceApi.cartHeartbeat heartbeat;
    private final CustomerServiceApi.getCustomerDetails getCustomerDetails;
    private final CustomerServiceApi.getOrders getOrders;
    private final ProductServiceApi.getProductByUPC scanProduct;
    private final LDRxPreferences preferences;
    private final AppModeManager appModeManager;
    private final AppInfoRepository appInfoRepository;
    private final IOnlineCartRepository onlineCartRepository;
    private final SessionManager sessionManager;
    /**
     * Assigned only in init; the heartbeat stream reads this field, so it has to be set before
     * heartbeat() is called.
     */
    private Observable<Cart> localCart;

    @Inject
    public CartSyncManager(LDDatabase database,
                           CartServiceApi.getCart getCart,
                           CartServiceApi.syncCart syncCart,
                           CartServiceApi.cartHeartbeat heartbeat,
                           SessionManager sessionManager,
                           CustomerServiceApi.getCustomerDetails getCustomerDetails,
                           CustomerServiceApi.getOrders getOrders,
                           ProductServiceApi.getProductByUPC scanProduct,
                           LDRxPreferences preferences,
                           AppModeManager appModeManager,
                           AppInfoRepository appInfoRepository,
                           IOnlineCartRepository onlineCartRepository) {
        this.database = database;
        this.getCart = getCart;
        this.syncCart = syncCart;
        this.heartbeat = heartbeat;
        this.sessionManager = sessionManager;
        this.getCustomerDetails = getCustomerDetails;
        this.getOrders = getOrders;
        this.scanProduct = scanProduct;
        this.preferences = preferences;
        this.appModeManager = appModeManager;
        this.appInfoRepository = appInfoRepository;
        this.onlineCartRepository = onlineCartRepository;
    }

    public static Observable<Boolean> getCartSyncActive() {
        return cartSyncActive;
    }

    public static Observable<List<LDError>> getCartErrors() {
        return cartErrors;
    }

    /**
     * Like the other stream fields below, this holds an empty stream until init replaces it, so
     * its getter has to be called after init.
     */
    private Observable<Unit> deliveryCartExceededError = Observable.empty();

    public Observable<Unit> getDeliveryCartExceededError() {
        return deliveryCartExceededError;
    }

    private Observable<Unit> dbSyncObservable = Observable.empty();

    public Observable<Unit> getDbSyncObservable() {
        return dbSyncObservable;
    }

    private Observable<Unit> offLineDbSyncObservable = Observable.empty();

    public Observable<Unit> getOffLineDbSyncObservable() {
        return offLineDbSyncObservable;
    }

    /***
     * Non static version of {@link #getCartErrors()}.
     */
    public Observable<List<LDError>> getCartErrors_nonStatic() {
        return cartErrors;
    }

    /**
     * Builds every live stream from the two database carts and returns the server cart from each
     * successful sync; nothing runs until the returned or stored streams are subscribed.
     */
    public Observable<CartResponse> init() {
        localCart = database.getCartManager()
                .getCart()
                .compose(RxOptional.unwrap())
                .toObservable();

        final Observable<OnlineCartEntity> onlineCartObservable = database.getOnlineCartDbManager()
                .getCartAsObservable().toObservable();

        // Mirrors local cart changes into the grocery order of the offline cart: it takes the
        // latest offline cart, finds its first grocery order, keeps local entries that
        // checkForHybrisChanges reports, converts those that have a product, and writes them on
        // the io scheduler.
        dbSyncObservable = localCart
                .debounce(DATABASE_DEBOUNCE_MILLIS / 3, TimeUnit.MILLISECONDS)
                .withLatestFrom(onlineCartObservable, (cart, cart2) -> new Pair<>(cart, cart2))
                .map(cartCartPair -> new Pair<>(cartCartPair.first, LDList.findFirst(cartCartPair.second.getEntityOrders(), order ->
                        order.getFulfillment().getType().isGrocery())))
                .filter(cartOnlineCartPair -> cartOnlineCartPair.second.isPresent())
                .map(cartOnlineCartPair -> checkForHybrisChanges(cartOnlineCartPair.first.getEntries(), cartOnlineCartPair.second.get().getEntries()))
                .filter(entries -> !entries.isEmpty())
                .flatMap(entries -> {
                    return Observable.fromIterable(entries)
                            .filter(entriesItem -> entriesItem.getProduct() != null)
                            .map(entriesItem -> createOnlineCartEntityEntry(entriesItem))
                            .toList()
                            .toObservable();})
                .observeOn(Schedulers.io())
                .doOnNext(entries -> database.getOnlineCartDbManager().updateEntries(entries))
                .map(entries -> Unit.INSTANCE);

        // Mirrors the other way: pickup and courier orders are collected, and only the first one's
        // entries are compared against the local cart; the result is converted to EntriesItem and
        // written into the local cart.
        offLineDbSyncObservable = onlineCartObservable
                .debounce(DATABASE_DEBOUNCE_MILLIS / 3, TimeUnit.MILLISECONDS)
                .flatMap(cart -> {
                    return Observable.fromIterable(cart.getEntityOrders())
                        .filter(groceryOrder -> FulfillmentType.pickup.equals(groceryOrder.getFulfillment().getType()) ||
                        FulfillmentType.courier.equals(groceryOrder.getFulfillment().getType()))
                        .toList().toObservable();})
                .withLatestFrom(localCart, (groceryEntries, awayCart) -> new Pair<>(groceryEntries, awayCart))
                .filter(groceryEntriesAwayCartPair -> !groceryEntriesAwayCartPair.first.isEmpty())
                .map(groceryEntriesAwayCartPair -> checkForOlChanges(groceryEntriesAwayCartPair.second.getEntries(), groceryEntriesAwayCartPair.first.get(0).getEntries()))
                .filter(checkForOnlChangesPair -> !checkForOnlChangesPair.first.isEmpty() || checkForOnlChangesPair.second)
                .map(cartOnlineCartPair -> cartOnlineCartPair.first)
                .map(onlineCartEntityEntries -> createEntriesItemSet(onlineCartEntityEntries))
                .doOnNext(entriesItems -> database.getCartManager().updateEntries(entriesItems))
                .map(entries -> Unit.INSTANCE);

        //If the local cart changes, attempt a (non-forced) sync.
        Observable<Boolean> cartChanged = localCart
                .debounce(DATABASE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .map(cart -> false);

        //The heartbeat reports the remote last modified time; a remote cart newer than the local one triggers a sync.
        //If the remote cart is not found: in Scan & Go mode the device is deactivated (switching to click & collect for an open cart),
        //otherwise the customer details are refreshed, the local cart's modified time is reset to 0 (old date) and persisted,
        //followed by a forced sync.
        PublishSubject<Object> subject = PublishSubject.create();

        // Each heartbeat response is paired with the newest local cart; responses arriving before
        // the local cart has emitted are dropped by withLatestFrom.
        Observable<Boolean> heartbeatChanges = heartbeat()
                .withLatestFrom(localCart, (cartHeartbeatResponse, cart) -> {
                    // Only a failed response whose error class is cart-not-found takes this
                    // branch; other failures fall through and yield false.
                    if (!cartHeartbeatResponse.isSuccessful() && LDError.ApiErrorClass.CART_NOT_FOUND_EXCEPTION.equals(cartHeartbeatResponse.getError().getErrorClass())) {

                        if (ICart.ShoppingMode.SCAN_GO == appModeManager.getAppShoppingMode()) {
                            preferences.putBoolean("this_device_activated_scan_and_go", false);
                            if (cart.getStatus() == CartStatus.OPEN) {
                                appModeManager.switchToCnc(getCustomerDetails, getCart);
                            }
                        } else {
                            subject.onNext(com.allelin.common.util.Object.NULL);
                        }
                    }
                    if (cartHeartbeatResponse.isSuccessful()) {
                        // A successful response signals a sync when the local modified time is
                        // earlier than the remote one, e.g. local time 100 and remote time 200
                        // gives true and a forced sync.
                        return cart.getModifiedTime().before(cartHeartbeatResponse.getResult().getLastModifiedTime());
                    }
                    return false;
                })
                .compose(LDTranformers.filterIfTrue())
                .share();

        // The boolean from each trigger becomes the forced flag of syncCart: a local change gives
        // false, the recovery path and a newer remote cart give true.
        Observable<SyncCartResponse> syncResponses = Observable.merge(
                cartChanged,
                subject.switchMap(o -> getCustomerDetails.asObservable(false))
                        .filter(Response::isSuccessful)
                        .map(Response::getResult)
                        .withLatestFrom(localCart, Pair::new)
                        .doOnNext(pair -> {
                            // Date(0) is the epoch, so any remote modified time counts as newer;
                            // writing it back keeps that value in the stored cart too.
                            pair.second.setModifiedTime(new Date(0));
                            database.getCartManager().update(pair.second);
                        })
                        .map(o -> true),
                heartbeatChanges

        )
                .compose(LDTranformers.filterWithLatestFrom(sessionManager.getSessionStateAsObservable(), (s, sessionState) -> sessionState.isAuthed()))
                .withLatestFrom(localCart, Pair::new)
                .switchMap(pair -> syncCart(pair.second, pair.first))
                .share();

        cartErrors = syncResponses.map(SyncCartResponse::getErrors);

        // Passes an error list when at least one entry has the delivery cart limit class; the loop
        // keeps scanning after a match, which does not change the result.
        deliveryCartExceededError = cartErrors.filter(ldErrors -> {
            Boolean hasCartLimitError = false;
            for (LDError error : ldErrors) {
                if (LDError.ApiErrorClass.DELIVERY_CART_LIMIT_EXCEEDED_EXCEPTION == error.getErrorClass()) {
                    hasCartLimitError = true;
                }
            }
            return hasCartLimitError;
        })
                .doOnNext(ldErrors -> onlineCartRepository.generateError(new DeliveryCapacityExceeded()))
                .map(ldErrors -> Unit.INSTANCE);

        return syncResponses
                .map(SyncCartResponse::getCart);
    }

    /**
     * Shared by every instance; syncCart gates on its value and binds each sync request to it.
     */
    private static BooleanActivityMonitor networkMonitor = new BooleanActivityMonitor();
    /**
     * Emits the inverse of the monitor's active value.
     */
    public static Observable<Boolean> cartSyncActive = networkMonitor.getIsActiveAsObservable()
            .map(active -> !active);

    /**
     * Turns modified local entries into sync entries and posts them, emitting only successful
     * results. It proceeds only when the monitor's latest value is true, and an empty entry list
     * is sent only when forced is true, e.g. a forced sync for a cart with nothing modified posts
     * an empty request.
     */
    public Observable<SyncCartResponse> syncCart(IHybrisOnlineCart localCart, boolean forced) {
        return Observable.just(localCart)
                .compose(LDTranformers.filterWithLatestFrom(networkMonitor.getIsActiveAsObservable(), (cart, networkActive) -> networkActive))
                .map(IHybrisOnlineCartKt::requireEntryItems)
                .switchMapSingle(entries -> {
                    return Observable.fromIterable(entries)
                            .filter(entriesItem -> {
                                return entriesItem.getProduct() != null &&
                                        ICartEntryKt.requireModified(entriesItem);
                            })
                            .flatMap(entriesItem -> {
                                // Entries that already carry a product name go out unchanged;
                                // nameless ones are rebuilt from a product lookup.
                                if (entriesItem.getProduct() != null &&
                                        entriesItem.getProduct().getProductName() != null) {
                                    return Observable.just(entriesItem);
                                } else if ((entriesItem.getProduct() != null
                                        && entriesItem.getProduct().getUpcs() == null)
                                        || entriesItem.getProduct().getUpcs().length <= 0) {
                                    return Observable.empty();
                                } else if (entriesItem.getProduct() != null
                                        && entriesItem.getProduct().getUpcs() != null
                                        && entriesItem.getProduct().getUpcs().length > 0) {
                                    // Only the first UPC is looked up; a failed lookup drops the
                                    // entry, and a missing quantity becomes 0 in the rebuilt
                                    // entry.
                                    return scanProduct.asObservable(entriesItem.getProduct().getUpcs()[0])
                                            .filter(searchProductResponse -> searchProductResponse.isSuccessful())
                                            .map(searchProductResponse -> searchProductResponse.getResult())
                                            .map(searchProduct -> EntriesItem.from(
                                                    searchProduct,
                                                    entriesItem.getQuantity() != null ?
                                                            entriesItem.getQuantity() : 0));
                                } else {
                                    return Observable.empty();
                                }
                            })
                            .map(entriesItem -> SyncCartRequest.SyncEntry.from(entriesItem, localCart))
                            .toList();
                })
                .filter(localCartEntries -> !localCartEntries.isEmpty() || forced)
                .doOnNext(list -> LDLog.d("CART HEARTBEAT SYNC"))
                .switchMap(ldList -> syncCart.asObservable(new SyncCartRequest(ldList)).compose(networkMonitor.bindLifecycleToTracker(false)))
                .filter(Response::isSuccessful)
                .map(Response::getResult);
    }

    /**
     * Fetches every order once through a shared source and replaces the stored orders. When any
     * order is submitted only the submitted ones are stored, e.g. three orders of which one is
     * submitted store just that one; with none submitted all three are stored.
     */
    public Observable<List<Order>> syncOrders() {
        Observable<CustomerOrders> ordersSource = getOrders.asObservable()
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .share();

        Observable<List<Order>> inProgressOrders = ordersSource
                .switchMap(customerOrders -> Observable.fromIterable(customerOrders.getOrders()))
                .filter(orderResponse -> CartStatus.valueOf(orderResponse.getCart().getStatus()) == CartStatus.SUBMITTED)
                .map(Order::from)
                .toList().toObservable()
                .startWith(new ArrayList<Order>());

        return ordersSource
                .switchMap(customerOrders -> Observable.fromIterable(customerOrders.getOrders()))
                .map(Order::from)
                .toList().toObservable()
                .withLatestFrom(inProgressOrders, (fullOrder, inProgress) -> !inProgress.isEmpty() ? inProgress : fullOrder)
                .doOnNext(orders -> {
                    // Clearing before inserting makes the stored orders exactly the latest list,
                    // not a merge with older rows.
                    database.getOrderDbManager().clear();
                    database.getOrderDbManager().insert(orders);
                });
    }

    /**
     * Polls the heartbeat endpoint at the interval from app info; switchMap restarts the timer
     * whenever that interval changes. Ticks are skipped while the session is not authed or the
     * local cart id equals the literal "0-0-0-0", and each tick cancels any heartbeat call still
     * pending.
     */
    private Observable<Response<CartHeartbeatResponse>> heartbeat() {
        return
                appInfoRepository.get()
                        .map(AppInfo::getHeartbeatIntervalSeconds)
                        .switchMap(interval -> Observable.interval((long) interval, TimeUnit.SECONDS))
                        .compose(LDTranformers.filterWithLatestFrom(sessionManager.getSessionStateAsObservable(), (aLong, sessionState) -> sessionState.isAuthed()))
                        .compose(LDTranformers.filterWithLatestFrom(localCart, (aLong, cart) -> !"0-0-0-0".equals(cart.getCartId())))
                        .doOnNext(aLong -> LDLog.d("CART HEARTBEAT"))
                        .switchMap(aLong -> heartbeat.asObservable());
    }

    /**
     * Converts a local entry into an offline-cart entry. The quantity is the larger of weight and
     * quantity, each 0 if null, truncated to int, e.g. weight 2.7 and quantity 1 gives 2; missing
     * prices become zero, the modified flag starts false and the timestamp is now.
     */
    private OnlineCartEntityEntry createOnlineCartEntityEntry(EntriesItem entriesItem) {
        OnlineCartEntityEntry onlineCartEntityEntry = new OnlineCartEntityEntry(
                (int) Math.max(entriesItem.getWeight() != null ? entriesItem.getWeight() : 0,
                        entriesItem.getQuantity() != null ? entriesItem.getQuantity() : 0),
                createGroceryOffer(entriesItem),
                null,
                entriesItem.getTotalPriceWithoutDiscount() != null ? entriesItem.getTotalPriceWithoutDiscount() : BigDecimal.ZERO,
                entriesItem.getTotalPrice() != null ? entriesItem.getTotalPrice() : BigDecimal.ZERO,
                entriesItem.getUnitPrice() != null ? entriesItem.getUnitPrice() : BigDecimal.ZERO,
                false,
                createSubstitutionPreference(entriesItem),
                new Date()
        );
        return onlineCartEntityEntry;
    }

    /**
     * Returns null when the entry has no product. Otherwise defaults are interval 1, selling type
     * "", quantity 0, maximum order 100 and minimum order 0; the product is cast to BaseProduct to
     * read its link.
     */
    private GroceryOffer createGroceryOffer(EntriesItem entriesItem) {
        GroceryOffer groceryOffer = null;
        if (entriesItem.getProduct() != null) {
            groceryOffer = new GroceryOffer(
                    entriesItem.getProduct().getId(),
                    entriesItem.getProduct().getPrice() != null ? entriesItem.getProduct().getPrice() : BigDecimal.ZERO,
                    entriesItem.getProduct().getWasPrice(),
                    entriesItem.getProduct().getInterval() != null ? entriesItem.getProduct().getInterval() : 1,
                    entriesItem.getProduct().getSellingUnit(),
                    entriesItem.getProduct().getSellingType() != null ? entriesItem.getProduct().getSellingType().name() : "",
                    entriesItem.getQuantity() != null ? entriesItem.getQuantity() : 0,
                    Collections.emptyList(),
                    Collections.emptyList(),
                    null,
                    ((BaseProduct) entriesItem.getProduct()).getLink(),
                    "",
                    createProduct(entriesItem),
                    entriesItem.getProduct().getMaxOrderQuantity() != null ? entriesItem.getProduct().getMaxOrderQuantity() : BigDecimal.valueOf(100),
                    entriesItem.getProduct().getMinOrderQuantity() != null ? entriesItem.getProduct().getMinOrderQuantity() : BigDecimal.ZERO
                    );
            return groceryOffer;
        }
        return groceryOffer;
    }

    /**
     * Returns null without a product; otherwise copies the BaseProduct fields, replacing null text
     * fields with "" while sub-brand, weighted flag and title size pass through unchanged.
     */
    private Product createProduct(EntriesItem entriesItem) {
        Product product = null;
        if (entriesItem.getProduct() != null) {
            BaseProduct baseProduct = (BaseProduct) entriesItem.getProduct();
            product = new Product(
                    entriesItem.getProduct().getId(),
                    baseProduct.getProductName() != null ? baseProduct.getProductName() : "",
                    baseProduct.getDescription() != null ? baseProduct.getDescription() : "",
                    baseProduct.getBaseUnit() != null ? baseProduct.getBaseUnit() : "",
                    baseProduct.getBrand() != null ? baseProduct.getBrand() : "",
                    baseProduct.getSubBrand(),
                    baseProduct.getPrimaryImage() != null ? baseProduct.getPrimaryImage() : "",
                    baseProduct.getWeighted(),
                    baseProduct.getProductTitleSizeDetail(),
                    entriesItem.getAisleCategoryCode() != null ? entriesItem.getAisleCategoryCode() : "",
                    ""
            );
            return product;
        }
        return product;
    }

    /**
     * Returns null when the entry has no substitution data, which validateSubstitutionData later
     * treats as a difference if the other side has preferences.
     */
    private SubstitutionPreferences createSubstitutionPreference(EntriesItem entriesItem) {
        SubstitutionPreferences substitutionPreferences = null;
        if (entriesItem.getSubstitutionData() != null) {
            substitutionPreferences = new SubstitutionPreferences(
                    entriesItem.getSubstitutionData().getSubstitutionAllowed(),
                    entriesItem.getSubstitutionData().getComment() != null ? entriesItem.getSubstitutionData().getComment() : ""
            );
            return substitutionPreferences;
        }
        return substitutionPreferences;
    }

    /**
     * Entries without a grocery offer are skipped, and items that EntriesItem equality treats as
     * equal collapse into one in the set.
     */
    private Set<EntriesItem> createEntriesItemSet(List<OnlineCartEntityEntry> onlineCartEntries) {
        Set<EntriesItem> entriesItemSet = new HashSet<>();
        for (OnlineCartEntityEntry onlineCartEntityEntry : onlineCartEntries) {
            EntriesItem item = null;
            if (onlineCartEntityEntry.getGroceryOffer() != null) {
                item = createEntriesItem(onlineCartEntityEntry);
                entriesItemSet.add(item);
            }
        }
        return entriesItemSet;
    }

    /**
     * Builds a local entry from an offline entry, marked unmodified so checkForHybrisChanges
     * ignores it on the next mirror pass and the two streams do not copy it back and forth.
     */
    private EntriesItem createEntriesItem(OnlineCartEntityEntry entry) {
        EntriesItem item = new EntriesItem();
        item.setModified(false);
        item.setProduct(createBaseProduct(entry));
        if (entry.getSubstitutionPreferences() != null) {
            item.setSubstitutionData(createSubstitutionData(entry.getSubstitutionPreferences()));
        }
        item.setTotalPrice(entry.getTotalRegularPrice());
        if (entry.getGroceryOffer() != null) {
            item.setUnitPrice(entry.getGroceryOffer().getWasPrice());
            item.setTotalPriceWithoutDiscount(entry.getGroceryOffer().getRegularPrice());
            item.setOriginalTotalPrice(entry.getGroceryOffer().getWasPrice());
            item.setNumberOfItems((double) entry.getGroceryOffer().getSellingQuantity());
            if (entry.getGroceryOffer().getProduct() != null) {
                item.setAisleCategoryCode(entry.getGroceryOffer().getProduct().getAisleCode());
            }
            // For weight-sold offers the stored quantity is the weight: quantity 3 becomes
            // quantity 1 and weight 3; any other selling type keeps quantity 3.
            if (entry.getGroceryOffer().getSellingType() != null && !entry.getGroceryOffer().getSellingType().isEmpty() &&
                    IProduct.SellingType.valueOf(entry.getGroceryOffer().getSellingType()) == IProduct.SellingType.SOLD_BY_WEIGHT) {
                item.setQuantity(1);
                item.setWeight(entry.getQuantity());
            } else {
                item.setQuantity(entry.getQuantity());
            }
        }
        return item;
    }

    /**
     * Returns an empty BaseProduct when there is no grocery offer; product-level fields are copied
     * only when the offer has a product.
     */
    private BaseProduct createBaseProduct(OnlineCartEntityEntry onlineCartEntityEntry) {
        BaseProduct baseProduct = new BaseProduct();
        if (onlineCartEntityEntry.getGroceryOffer() != null) {
            GroceryOffer groceryOffer = onlineCartEntityEntry.getGroceryOffer();
            baseProduct.setId(groceryOffer.getId());
            baseProduct.setLink(groceryOffer.getWebLink());
            baseProduct.setInterval(groceryOffer.getInterval());
            baseProduct.setSellingUnit(groceryOffer.getSellingUnit());
            baseProduct.setPrice(groceryOffer.getRegularPrice());
            baseProduct.setWasPrice(groceryOffer.getWasPrice());
            if (groceryOffer.getProduct() != null) {
                Product product = groceryOffer.getProduct();
                baseProduct.setWeighted(product.getWeighted());
                baseProduct.setPrimaryImage(product.getImage());
                baseProduct.setDescription(product.getDescription());
                baseProduct.setProductName(product.getName());
                baseProduct.setBaseUnit(product.getBaseUnit());
                baseProduct.setSubBrand(product.getSubBrand());
            }
            if (onlineCartEntityEntry.getGroceryOffer().getSellingType() != null && !onlineCartEntityEntry.getGroceryOffer().getSellingType().isEmpty()) {
                baseProduct.setSellingType(IProduct.SellingType.valueOf(onlineCartEntityEntry.getGroceryOffer().getSellingType()));
            }
        }
        return baseProduct;
    }

    /**
     * Expects non-null preferences; its only caller checks that first.
     */
    private SubstitutionData createSubstitutionData(SubstitutionPreferences substitutionPreferences) {
        return new SubstitutionData(
                substitutionPreferences.getSubstitutionAllowed(),
                substitutionPreferences.getComment());
    }

    /**
     * Returns the modified local entries that the offline cart lacks or that differ from it. The
     * inner loop stops at the first matching product id that differs; a match without differences
     * still marks the product present, so the entry is left out.
     */
    private List<EntriesItem> checkForHybrisChanges(Set<EntriesItem> hybrisEntries, List<OnlineCartEntityEntry> awayCartEntries) {
        List<EntriesItem> groceryChangesFromHybris = new ArrayList();
        for (EntriesItem hybisEntry : hybrisEntries) {
            boolean product_is_present_in_ol = false;
            if (!hybisEntry.isModified()) {
                continue;
            }
            for (OnlineCartEntityEntry olEntry : awayCartEntries) {
                if (hybisEntry.getProduct() != null && olEntry.getGroceryOffer() != null
                        && hybisEntry.getProduct().getId().equals(olEntry.getGroceryOffer().getId())) {
                    product_is_present_in_ol = true;
                    if (validateDifferences(hybisEntry, olEntry)) {
                        groceryChangesFromHybris.add(hybisEntry);
                        break;
                    }
                }
            }
            if (!product_is_present_in_ol) {
                groceryChangesFromHybris.add(hybisEntry);
            }
        }
        return groceryChangesFromHybris;
    }

    /**
     * Returns the modified offline entries that are missing locally or differ, plus a flag that
     * stays true only when the offline list is empty. There is no break, so an entry whose product
     * matches several differing local entries is added once per match.
     */
    private Pair<List<OnlineCartEntityEntry>, Boolean> checkForOlChanges(Set<EntriesItem> hybrisEntries, List<OnlineCartEntityEntry> awayCartEntries) {
        List<OnlineCartEntityEntry> groceryChangesFromOl = new ArrayList<>();
        boolean isCartEmpty = true;
        for (OnlineCartEntityEntry olEntry : awayCartEntries) {
            if (!olEntry.getModified()) {
                isCartEmpty = false;
                continue;
            }
            boolean product_is_present_in_hybris = false;
            for (EntriesItem hybisEntry : hybrisEntries) {
                if (hybisEntry.getProduct() != null && olEntry.getGroceryOffer() != null
                        && hybisEntry.getProduct().getId().equals(olEntry.getGroceryOffer().getId())) {
                    if (validateDifferences(hybisEntry, olEntry)) {
                        groceryChangesFromOl.add(olEntry);
                    }
                    product_is_present_in_hybris = true;
                }
            }
            if (!product_is_present_in_hybris) {
                groceryChangesFromOl.add(olEntry);
            }
            isCartEmpty = false;
        }
        return new Pair<>(groceryChangesFromOl, isCartEmpty);
    }

    /**
     * Two entries differ when their quantities or their substitution settings differ, checked in
     * that order.
     */
    private boolean validateDifferences(final EntriesItem hybrisEntry, OnlineCartEntityEntry olEntry) {
        if (validateQuantity(hybrisEntry, olEntry)) return true;
        if (validateSubstitutionData(hybrisEntry, olEntry)) return true;
        return false;
    }

    /**
     * Needs both selling types present, and the offline quantity must differ from both the local
     * weight (0 if null) and the local integer quantity. E.g. offline 2 with local quantity 2 and
     * no weight is no change; offline 3 with local quantity 2 is a change.
     */
    private boolean validateQuantity(EntriesItem hybrisEntry, OnlineCartEntityEntry olEntry) {
        return hybrisEntry.getProduct() != null && olEntry.getGroceryOffer() != null
                && hybrisEntry.getProduct().getSellingType() != null && olEntry.getGroceryOffer().getSellingType() != null
                && olEntry.getQuantity() != (hybrisEntry.getWeight() != null ? hybrisEntry.getWeight() : 0)
                && olEntry.getQuantity() != hybrisEntry.getQuantity().intValue();
    }

    /**
     * A difference is a changed allowed flag, two non-null comments that differ, or substitution
     * data on only one side. A null comment on either side is never a difference, and both sides
     * null gives false.
     */
    private boolean validateSubstitutionData(EntriesItem hybrisEntry, OnlineCartEntityEntry olEntry) {
        if (hybrisEntry.getSubstitutionData() != null && olEntry.getSubstitutionPreferences() != null) {
            ISubstitutionData hybrisSub = hybrisEntry.getSubstitutionData();
            SubstitutionPreferences olSub = olEntry.getSubstitutionPreferences();
            if (hybrisSub.getSubstitutionAllowed() != olSub.getSubstitutionAllowed()) {
                return true;
            }
            if (hybrisSub.getComment() != null && olSub.getComment() != null
                    && !hybrisSub.getComment().equals(olSub.getComment())) {
                return true;
            }
        } else if (hybrisEntry.getSubstitutionData() != null && olEntry.getSubstitutionPreferences() == null
        ||  hybrisEntry.getSubstitutionData() == null && olEntry.getSubstitutionPreferences() != null) {
            return true;
        }
        return false;
    }
}
