/*
 * Backs a debug menu. It turns the enabled menu configurations into a list of items, each with a
 * live description taken from the database, preferences or package info. Each item also gets a
 * click action that toggles a preference, opens a screen through the view controller or refreshes
 * data. init must run before the getters, since it stores the context and builds the product,
 * refresh-token, store-dialog and onboarding streams that the getters otherwise return as null. A
 * toggle tap writes the preference and pushes into actionHandlerSubject, which restarts
 * getItemsAsObservable so the list is rebuilt with fresh descriptions.
 */
package com.allelin.cnc.debugmenu.viewmodel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.debugmenu.DebugMenuConfig;
import com.allelin.cnc.debugmenu.model.DebugItemModel;
import com.allelin.cnc.debugmenu.viewinterface.IDebugViewController;
import com.allelin.common.Banner;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Auth;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.Object;
import com.allelin.customer.repository.PcxCustomerRepository;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.paymentservice.repository.PaymentCustomerRepository;
import com.allelin.producttile.ProductTileAdapterViewModel;
import com.allelin.producttile.models.MktProductTileModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class DebugViewModel {
    private final LDRxPreferences preferences;
    private final LDDatabase database;
    private final GeofenceMonitor geofenceMonitor;
    private final CartServiceApi.cartHeartbeat heartbeat;
    private final IOnlineCartRepository onlineCartRepository;
    private final PaymentCustomerRepository paymentCustomerRepository;
    private final PcxCustomerRepository pcxCustomerRepository;
    private final IBannerManager bannerManager;
    private final ApiValuesManager apiValuesManager;
    public final ProductTileAdapterViewModel adapterViewModel;
    private Observable<String> refreshToken;
    private Observable<Object> showSelectSnsStoreDialog;
    private final IMarketplaceProductRepository marketplaceProductRepository;
    private Observable<com.allelin.producttile.models.ProductTileCarouselModel> products;

    private Observable<Pair<Banner, Banner>> showShopAndScanOnboarding;
    /**
     * Emits whenever an action changes what the menu should show; getItemsAsObservable switches to
     * a new list build on each emission.
     */
    private PublishSubject<Object> actionHandlerSubject = PublishSubject.create();
    /**
     * Set by init and read by formatVersionText and the VERSION description, so those fail if init
     * has not run.
     */
    private Context context;

    @Inject
    public DebugViewModel(LDRxPreferences preferences, LDDatabase database,
                          GeofenceMonitor geofenceMonitor, IBannerManager bannerManager,
                          ApiValuesManager apiValuesManager, CartServiceApi.cartHeartbeat heartbeat,
                          IOnlineCartRepository onlineCartRepository,
                          PaymentCustomerRepository paymentCustomerRepository,
                          PcxCustomerRepository pcxCustomerRepository,
                          ProductTileAdapterViewModel adapterViewModel, IMarketplaceProductRepository marketplaceProductRepository) {
        this.preferences = preferences;
        this.database = database;
        this.geofenceMonitor = geofenceMonitor;
        this.bannerManager = bannerManager;
        this.apiValuesManager = apiValuesManager;
        this.heartbeat = heartbeat;
        this.onlineCartRepository = onlineCartRepository;
        this.paymentCustomerRepository = paymentCustomerRepository;
        this.pcxCustomerRepository = pcxCustomerRepository;
        this.adapterViewModel = adapterViewModel;
        this.marketplaceProductRepository = marketplaceProductRepository;
    }

    /**
     * Only builds streams. Apart from asking the repository for the product observable, nothing
     * subscribes here, so database and geofence work starts when a getter's result is subscribed.
     */
    public void init(Context context) {
        this.context = context;
        // Fetches one fixed product on the io scheduler, wraps it as a tile model, then as a
        // one-element list and then as a carousel. share lets several subscribers use one upstream
        // subscription instead of each triggering its own fetch.
        this.products = marketplaceProductRepository.getProduct("1035-87654321")
                .subscribeOn(Schedulers.io())
                .map(product ->
                        new MktProductTileModel(
                                product.getId(),
                                product.getTitle(),
                                product.getImage(),
                                product.getVendorName(),
                                product.getBrand(),
                                product.getPrice(),
                                product.getWasPrice(),
                                product
                                )).map(listOf -> Arrays.asList(listOf))
                .map(mktList -> buildProductTileModel(mktList))
                .share();

        // Re-emits the refresh token each time the default auth record emits.
        this.refreshToken = database.getAuthManager().getDefaultValueAsObservable()
                .map(auth -> auth.getRefreshToken());

        // Only carts whose booking has a pickup location pass, unwrapped to that location. Carts
        // without one are dropped here and picked up by onHomeScreen instead.
        Observable<PickupLocation> atDefaultStore = this.database.getCartManager()
                .getDefaultValueAsObservable()
                .filter(cart -> cart.getBooking().getPickupLocation().isPresent())
                .map(cart -> cart.getBooking().getPickupLocation().get());

        // Signals a selected store whose features lack scan-and-go.
        Observable<Object> notInStore = atDefaultStore.filter(p -> !p.getFeatures().getScanAndGo()).map(a -> Object.NULL);

        Observable<Object> onHomeScreen = this.database.getCartManager().getDefaultValueAsObservable()
                .filter(c -> !c.getBooking().getPickupLocation().isPresent())
                .map(a -> Object.NULL);

        // Emits the geofence-entered location when one is present, otherwise the cart's store.
        // startWith lets combineLatest fire before any geofence event, but it still waits for the
        // first value from atDefaultStore, so nothing emits until the cart has a pickup location.
        // Example: with cart store A and no geofence event it emits A; after entering geofence B
        // it emits B.
        Observable<PickupLocation> insideGeofence = Observable.combineLatest(
                this.geofenceMonitor.getGeofenceEntered().startWith(Optional.nill()),
                atDefaultStore,
                (geofenceEnteredOptional, store) ->
                        geofenceEnteredOptional.isPresent() ? geofenceEnteredOptional.get() : store);

        // The trigger is whichever comes first of "store without scan-and-go" and "no store
        // selected"; take(1) keeps only that event. It then waits for the first insideGeofence
        // location and emits only if that location also lacks scan-and-go, so a user inside a
        // scan-and-go geofence gets no dialog.
        this.showSelectSnsStoreDialog =
                Observable.merge(notInStore, onHomeScreen)
                        .take(1)
                        // switch from the trigger to insideGeofence
                        .switchMap(stateSinceLastPickupLocationSync -> insideGeofence.take(1))
                        .filter(p -> !p.getFeatures().getScanAndGo())
                        .map(a -> Object.NULL);

        // Uses only the first location from insideGeofence and emits nothing if that location
        // lacks scan-and-go; later locations are ignored.
        this.showShopAndScanOnboarding = insideGeofence
                .take(1)
                .filter(p -> p.getFeatures().getScanAndGo())
                .doOnNext((p) -> {
                    // The id is set on the location object itself, so any other holder of that
                    // same instance also sees the filled-in banner id.
                    if (p.getStoreBannerId() == null) {
                        // Fall back to the current banner when the store has no banner ID
                        p.setStoreBannerId(this.bannerManager.getBanner().getIdentifier());
                    }
                })
                .doOnNext(this.geofenceMonitor::forceShopAndScanDebug)
                .map(p -> Pair.create(
                        this.bannerManager.getBanner(),
                        Banner.from(p.getStoreBannerId())));
    }


    public Observable<Object> getShowSelectSnsStoreDialog() {
        return this.showSelectSnsStoreDialog;
    }

    public Observable<Pair<Banner, Banner>> getShowShopAndScanOnboarding() {
        return this.showShopAndScanOnboarding;
    }

    /** Carousel built from a single sample marketplace product. */
    public Observable<com.allelin.producttile.models.ProductTileCarouselModel> getProduct() {
        return this.products;
    }

    /**
     * Title, subtitle and the numeric argument are fixed; only the product list varies between
     * calls.
     */
    private com.allelin.producttile.models.ProductTileCarouselModel buildProductTileModel(List<MktProductTileModel> products) {
        return new com.allelin.producttile.models.ProductTileCarouselModel(
                "Carousel Title", "Carousel subtitle", products, 154);
    }

    public Observable<String> getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * The access level is read once here, so items are filtered by the level at call time. A later
     * level change needs a new call to take effect.
     */
    public Observable<List<DebugItemModel>> getItemsAsObservable(final IDebugViewController viewController) {
        DebugMenuConfig[] allItems = DebugMenuConfig.values();
        ApiValuesManager.AccessLevel currentAccess = apiValuesManager.getCurrentAccessLevel();

        // Every emission of the subject discards the previous build through switchMap and filters
        // and maps all configurations again.
        return actionHandlerSubject
            // needs to start off with anything to trigger the next subscription
            .startWith(Object.NULL)
            .switchMap( o -> Observable.fromArray(allItems)
                        .filter(x -> x.accessLevels().contains(currentAccess))
                        .compose(debugItemTransformer(viewController))
                        .toList()
                        .toObservable()
            );
    }

    /**
     * switchMap subscribes to each item's description in turn and drops the previous inner stream
     * when the next item arrives. The caller's toList emits only after the upstream and the
     * current inner stream complete.
     */
    private ObservableTransformer<DebugMenuConfig,DebugItemModel> debugItemTransformer(final IDebugViewController viewController) {
        return
                observable -> observable.switchMap( item -> {
                    // The click listener is built along with the description, so each rebuild also
                    // produces new listeners.
                    return getDescriptionObservable(item).map( description ->
                            new DebugItemModel(item.title(), description, getActionObservable(item, viewController))
                    );
                });

    }

    /*
    * Description text shown for each debug menu item.
    * */
    private Observable<String> getDescriptionObservable(DebugMenuConfig itemID) {

        Observable<String> observable = null;
        // Database-backed descriptions re-emit when the stored record changes. Preference-backed
        // ones map the stored boolean to Enabled or Disabled text.
        switch(itemID) {
            case USER_ID:
                observable = database.getCustomerDetailsManager().getDefaultValueAsObservable().map(CustomerDetails::getEmail);
                break;
            case USER_NAME:
                observable = database.getCustomerDetailsManager().getDefaultValueAsObservable().map(c -> c.getFirstName() + " " + c.getLastName());
                break;
            case CART_ID:
                observable = database.getCartManager().getDefaultValueAsObservable().map(Cart::getCartId);
                break;
            case CART_MODE:
                observable = database.getCartManager().getDefaultValueAsObservable().map(Cart::getShoppingMode).map(Enum::toString);
                break;
            case ACCESS_TOKEN:
                // Auth records arrive as a list; empty lists are skipped and only the first
                // record's token is shown.
                observable = database.getAuthManager().getAuthAsObservable().toObservable().filter(a -> !a.isEmpty()).map(a-> a.get(0)).map(Auth::getAuthToken);
                break;
            case SHOW_GLOBAL_PAYMENT:
                observable = preferences.getBoolean("show_global_payment").map(DebugViewModel::mapToEnableText);
                break;
            case ENABLE_GLOBAL_PAYMENT_STAGING_ENV:
                observable = preferences.getBoolean("global_staging_env").map(DebugViewModel::mapToEnableText);
                break;
            case ENVIRONMENT:
                // fromCallable reads the base URL at subscription time, so subscribing again after
                // an environment change shows the new URL.
                observable = Observable.fromCallable(()-> "Current API Environment: " + apiValuesManager.getCurrent().getBaseUrl());
                break;
            case SHOW_SECRET_STORES:
                observable = preferences.getBoolean("cnc_secret_code_entered").map(DebugViewModel::mapToEnableText);
                break;
            case SHOW_SNS_SPOKES:
                observable = preferences.getBoolean("cnc_shop_scan_only_spokes").map(DebugViewModel::mapToEnableText);
                break;
            case SHOW_ALL_BANNERS:
                observable = preferences.getBoolean("show_all_banners").map(DebugViewModel::mapToEnableText);
                break;
            case SHOW_PRODUCT_UPCS:
                observable = preferences.getBoolean("show_product_upcs").map(DebugViewModel::mapToEnableText);
                break;
            case ONLY_SHOW_SNS_STORES:
                observable = preferences.getBoolean("only_show_sns_stores").map(DebugViewModel::mapToEnableText);
                break;
            case PCX_BRANDING:
                observable = preferences.getBoolean("pcx_branding").map(DebugViewModel::mapToEnableText);
                break;
            case STYLE_SHEETS:
                observable = preferences.getBoolean("use_stylesheets").map(DebugViewModel::mapToEnableText);
                break;
            case CONTENTFUL_PREVIEW:
                observable = preferences.getBoolean("contentful_preview_enabled").map(DebugViewModel::mapToEnableText);
                break;
            case VERSION:
                // Observable.just evaluates formatVersionText at once, when this method runs, and
                // that needs the context set by init.
                observable = Observable.just(formatVersionText(context.getApplicationInfo()));
                break;
            default:
                // Configurations with no case here, such as the action-only items, get an empty
                // description text.
                observable = Observable.just("");
                break;
        }
        return observable == null ? Observable.just("Not set") : observable;
    }

    /*
    * Click action run when a debug menu item is tapped.
    * */
    private View.OnClickListener getActionObservable(DebugMenuConfig itemID, IDebugViewController viewController) {
        View.OnClickListener listener;
        // The toggle cases use the same preference keys that the description switch reads. A tap
        // flips the value, and the rebuilt list shows the new text.
        switch (itemID) {
            case SHOW_GLOBAL_PAYMENT:
                listener = v -> togglePreferences("show_global_payment");
                break;
            case ENABLE_GLOBAL_PAYMENT_STAGING_ENV:
                listener = v -> togglePreferences("global_staging_env");
                break;
            case SHOW_SECRET_STORES:
                listener = v -> togglePreferences("cnc_secret_code_entered");
                break;
            case SHOW_SNS_SPOKES:
                listener = v -> togglePreferences("cnc_shop_scan_only_spokes");
                break;
            case SHOW_ALL_BANNERS:
                listener = v -> togglePreferences("show_all_banners");
                break;
            case SHOW_PRODUCT_UPCS:
                listener = v -> togglePreferences("show_product_upcs");
                break;
            case ONLY_SHOW_SNS_STORES:
                listener = v -> togglePreferences("only_show_sns_stores");
                break;
            case PCX_BRANDING:
                listener = v -> togglePreferences("pcx_branding");
                break;
            case STYLE_SHEETS:
                listener = v -> togglePreferences("use_stylesheets");
                break;
            case CONTENTFUL_PREVIEW:
                listener = v -> togglePreferences("contentful_preview_enabled");
                break;
            case BUTTON_STYLES:
                listener = v -> viewController.showButtonStyles();
                break;
            case API_RUNTIME_SELECTION:
                listener = v -> viewController.showRuntimeApiSelectionView();
                break;
            case SHOW_SNS_ONBOARDING:
                listener = v -> showShopAndScan();
                break;
            case FORCE_CRASH:
                // Throws from the click handler, so the exception propagates out of the view's
                // click dispatch.
                listener = v -> {
                    throw new RuntimeException("Debug Menu Crash");
                };
                break;
            case FORCE_REFRESH:
                // On the io scheduler it writes the emitted string as the stored auth token. It
                // then subscribes to heartbeat, cart refresh, saved cards and customer cart id
                // together. combineLatest emits only after all four have emitted; the results are
                // discarded and any error is logged.
                listener = v -> Single.just("")
                        .observeOn(Schedulers.io())
                        .doOnSuccess(s -> database.getAuthManager().writeUpdates(a -> a.setAuthToken(s)))
                        .flatMapObservable(s -> Observable.combineLatest(
                                heartbeat.asObservable(),
                                onlineCartRepository.refresh(),
                                paymentCustomerRepository.getCards(),
                                pcxCustomerRepository.getCustomerCartId(),
                                (heartbeatResponse, cart, cards, cartId) -> Unit.INSTANCE))
                        .subscribe(unit -> { },
                                e -> LDLog.e(getClass().getSimpleName(), "Force refresh failed", e));
                break;
            case PRODUCT_TILE_V2:
                listener = v -> viewController.showProductTileLocations();
                break;
            case ADOBE_TARGET:
                listener = v -> viewController.showAdobeTargetView();
                break;
            default:
                // Items with no action get a listener that does nothing, so each item always has a
                // non-null listener.
                listener = v -> { };
                break;
        }
        return listener;
    }

    /**
     * Reads the current value straight from SharedPreferences with false as the default, writes
     * the negation, then signals the list to rebuild. Example: an unset pcx_branding reads false
     * and is written as true, so its item then reads Enabled.
     */
    private void togglePreferences(String key) {
        Boolean value = preferences.getSharedPreferences().getBoolean(key, false);
        preferences.setBoolean(key, !value);

        actionHandlerSubject.onNext(Object.NULL);
    }

    /**
     * Only pushes a rebuild signal into actionHandlerSubject, so the list is regenerated.
     */
    private void showShopAndScan() {
        actionHandlerSubject.onNext(Object.NULL);
    }

    private String formatVersionText(final ApplicationInfo applicationInfo) {
        // Uses the raw non-localized label when no label resource is set (labelRes is 0),
        // otherwise the localized string from the resource.
        final String appName = applicationInfo.labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(applicationInfo.labelRes);
        String versionText = appName;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28 on; older devices fall back to the int
            // versionCode field.
            final long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Produces "<name> v<versionName> (build <code>)". If the package lookup fails, the
            // catch leaves only the app name.
            versionText = versionText + " v" + packageInfo.versionName + " (build " + versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            LDLog.e(getClass().getSimpleName(), "NameNotFoundException", e);
        }
        return versionText;
    }

    private static String mapToEnableText(boolean b) {
        return b ? "Enabled" : "Disabled";
    }
}
