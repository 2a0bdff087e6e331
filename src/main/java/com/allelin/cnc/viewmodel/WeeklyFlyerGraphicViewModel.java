/*
 * Drives the weekly flyer screen as RxJava streams that are built in init, and every getter
 * returns null until init has run. A store id comes from the cart's pickup location, or from the
 * default store in the flyer configuration. Each execute-request event from the controller
 * combines with that id to send a flyer list request, and the answers are sorted newest first and
 * marked with the current selection. The chosen flyer then yields the date label, the isNew flag
 * and a product request. Taps on the flyer image are matched against product rectangles to open
 * details or report a missing product. Both requests bind to one shared activity monitor, which
 * feeds loading.
 */
package com.allelin.cnc.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IWeeklyFlyerViewController;
import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerResponse;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.FenrolorFlyer;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.FenrolorConfiguration;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.activitytracker.BooleanActivityMonitor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WeeklyFlyerGraphicViewModel {


    private final IBannerManager bannerManager;
    private final DeeplinkManager deeplinkManager;
    private final LDDatabase db;
    /**
     * This stream field and those below are assigned only in init, so subscribing through a getter
     * before init gets null.
     */
    public Observable<Boolean> loading;
    public Observable<Boolean> showFlyerErrorView;
    private final FenrolorFlyerServiceApi.getFlyerForStore getFlyerForStore;
    private final FenrolorFlyerServiceApi.getFlyerProducts getFlyerProducts;
    private Observable<Boolean> isFlyerNew;
    private Observable<List<FenrolorFlyerProduct>> products;
    private Observable<IProduct> showProductDetails;
    private Observable<List<FenrolorFlyer>> weeklyFlyersAsObservable;
    private Observable<String> flyerDateAsObservable;
    private Observable<FenrolorConfiguration> fenrolorConfigurationObservable;
    private Observable<LDError> flyerRequestError;
    private Observable<Object> showProductDoesNotExistError;
    private Observable<LDError> flyerProductsRequestError;
    private Observable<FenrolorFlyer> selectedFlyerAsObservable;
    /**
     * The flyer list request and the product request both bind to this monitor, and its active
     * state is the source of loading.
     */
    private BooleanActivityMonitor networkMonitor = new BooleanActivityMonitor();

    /**
     * Only stores dependencies and subscribes to nothing, so the streams exist only after init.
     */
    @Inject
    public WeeklyFlyerGraphicViewModel(FenrolorFlyerServiceApi.getFlyerForStore getFlyerForStore,
                                       FenrolorFlyerServiceApi.getFlyerProducts getFlyerProducts,
                                       IBannerManager bannerManager,
                                       LDDatabase db,
                                       DeeplinkManager deeplinkManager) {
        this.getFlyerForStore = getFlyerForStore;
        this.getFlyerProducts = getFlyerProducts;
        this.bannerManager = bannerManager;
        this.db = db;
        this.deeplinkManager = deeplinkManager;
    }

    public DeeplinkManager deeplinkManager() {
        return deeplinkManager;
    }

    public Observable<List<FenrolorFlyer>> weeklyFlyersAsObservable() {
        return weeklyFlyersAsObservable;
    }

    public Observable<FenrolorConfiguration> fenrolorConfigurationObservable() {
        return fenrolorConfigurationObservable;
    }

    public Observable<String> flyerDateAsObservable() {
        return flyerDateAsObservable;
    }

    public Observable<FenrolorFlyer> selectedFlyerAsObservable() {
        return selectedFlyerAsObservable;
    }

    public Observable<Boolean> isFlyerNew() {
        return isFlyerNew;
    }

    public Observable<LDError> flyerRequestError() {
        return flyerRequestError;
    }

    public Observable<List<FenrolorFlyerProduct>> products() {
        return products;
    }

    public Observable<LDError> flyerProductsRequestError() {
        return flyerProductsRequestError;
    }

    public Observable<IProduct> showProductDetails() {
        return showProductDetails;
    }

    public Observable<Object> showProductDoesNotExistError() {
        return showProductDoesNotExistError;
    }

    public Observable<Boolean> loading() {
        return loading;
    }

    public Observable<Boolean> showFlyerErrorView() {
        return showFlyerErrorView;
    }

    /**
     * Each call builds new chains and overwrites every stream field, so callers should subscribe
     * through the getters after the call.
     */
    public void init(IWeeklyFlyerViewController controller) {
        // The same configuration stream feeds the store id, the flyer request and the product
        // request.
        fenrolorConfigurationObservable = bannerManager.getFenrolorFlyerConfigurationAsObservable();

        // Store id of the cart's pickup location, or of the configured default store when none is set
        Observable<String> storeId = db.getCartManager().getCart()
                .compose(RxOptional.unwrap())
                .toObservable()
                .withLatestFrom(fenrolorConfigurationObservable, Pair::new)
                .distinctUntilChanged()
                .map(pair -> {
                    Booking booking = pair.first.getBooking();
                    List<FenrolorConfiguration.Store> stores = pair.second.getDefaultStores();

                    // A cart emission arriving before the configuration has emitted is dropped by
                    // withLatestFrom, so no store id is produced until both exist.
                    if (!booking.getPickupLocation().isPresent()) {
                        for (FenrolorConfiguration.Store store : stores) {
                            if (store.isDefault()) {
                                // Parsing and reprinting drops leading zeros, so a code of "0042"
                                // becomes "42". A code that is not a whole number throws
                                // NumberFormatException and ends the stream with an error.
                                return Integer.valueOf(Integer.parseInt(store.code())).toString();
                            }
                        }
                        // When no store is marked default, an empty id is still emitted and sent
                        // to the requests below.
                        return "";
                    }

                    return Integer.valueOf(booking.getPickupLocation().get().getStoreId()).toString();
                });

        // combineLatest waits until all three sources have emitted, then issues a new request
        // whenever any of them emits again. flatMap keeps earlier requests running, and share lets
        // the error and list branches below use one request per trigger.
        Observable flyerResponses = Observable
                .combineLatest(
                        controller.getExecuteGetFlyersRequest(),
                        storeId,
                        fenrolorConfigurationObservable,
                        (o, storeIdString, config) -> new Pair<>(storeIdString, config)
                )
                .flatMap(pair -> getFlyerForStore.asObservable(
                        pair.second.getAccessToken(),
                        pair.second.getLocale(),
                        pair.first).compose(networkMonitor.bindLifecycleToTracker(false))
                ).share();

        flyerRequestError = flyerResponses
                .filter((Predicate<Response>) response -> !response.isSuccessful())
                .map((Function<Response, LDError>) Response::getError);

        // A failed response becomes an empty list, so the flyer list still emits and the error
        // goes out through flyerRequestError.
        Observable<List<FenrolorFlyer>> sortedFlyers = flyerResponses
                .map((Function<Response, List>) response -> response.isSuccessful()
                        ? (List) response.getResult() : new ArrayList<>())
                .flatMapSingle(
                        fenrolorFlyer -> Observable.fromIterable((List<FenrolorFlyerResponse>) fenrolorFlyer).map(FenrolorFlyer::from).toList())
                .map((Function<List<FenrolorFlyer>, List<FenrolorFlyer>>) fenrolorFlyers -> {
                    // Newest flyer first
                    Collections.sort(fenrolorFlyers, (flyer, flyer1) -> {
                        Date dateOne = LDUtilities.stringToDate(flyer.getValidStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
                        Date dateTwo = LDUtilities.stringToDate(flyer1.getValidStartDate(), "yyyy-MM-dd'T'HH:mm:ss");
                        if (dateOne != null && dateTwo != null) {
                            // Reversing the comparison puts the later start date first. If either
                            // date is null, -1 is returned, which places the first argument ahead.
                            return dateTwo.compareTo(dateOne);
                        }
                        return -1;
                    });

                    return fenrolorFlyers;
                });

        // A placeholder flyer is emitted first so the combinations below can produce a value
        // before the user picks a flyer.
        Observable<FenrolorFlyer> selectedFlyer = controller.getSelectedFlyerOption().startWith(new FenrolorFlyer());

        weeklyFlyersAsObservable = Observable
                .combineLatest(selectedFlyer, sortedFlyers, Pair::new)
                .distinctUntilChanged()
                .map(pair -> {
                    // With no real selection (id zero or less), only the first, newest flyer is
                    // flagged and the other flags are left as they are. Otherwise each flyer's
                    // flag is set by id match. The flyer objects are changed in place.
                    if (pair.first.getId() <= 0 && !pair.second.isEmpty()) {
                        pair.second.get(0).setSelected(true);
                    } else {
                        for (FenrolorFlyer flyer : pair.second) {
                            flyer.setSelected(flyer.getId() == pair.first.getId());
                        }
                    }
                    return pair.second;
                });

        // Empty lists are filtered out because the fallback below reads element 0. Both dates are
        // rendered as "MMM d" and joined with " - ".
        flyerDateAsObservable = Observable
                .combineLatest(selectedFlyer, weeklyFlyersAsObservable, Pair::new)
                .filter(pair -> !pair.second.isEmpty())
                .map(pair -> {
                    String dateStart;
                    String dateEnd;

                    // A selection that has a start date supplies its own dates, and otherwise the
                    // newest flyer in the sorted list does.
                    if (!TextUtils.isEmpty(pair.first.getValidStartDate())) {
                        dateStart = pair.first.getValidStartDate();
                        dateEnd = pair.first.getValidEndDate();
                    } else {
                        dateStart = pair.second.get(0).getValidStartDate();
                        dateEnd = pair.second.get(0).getValidEndDate();
                    }

                    return LDUtilities.parseDateStringWithFormat(dateStart, "MMM d", "yyyy-MM-dd'T'HH:mm:ss") + " - " +
                            LDUtilities.parseDateStringWithFormat(dateEnd, "MMM d", "yyyy-MM-dd'T'HH:mm:ss");
                });

        // Uses the same fallback as the date label: the selection when it has a start date,
        // otherwise the first sorted flyer.
        selectedFlyerAsObservable = Observable
                .combineLatest(selectedFlyer, weeklyFlyersAsObservable, Pair::new)
                .filter(pair -> !pair.second.isEmpty())
                .map(pair -> {
                    return !TextUtils.isEmpty(pair.first.getValidStartDate()) ? pair.first : pair.second.get(0);
                });

        isFlyerNew = selectedFlyerAsObservable.map(FenrolorFlyer::isNew);

        // Emits the inverse of the monitor's active flag, and only when that flag changes.
        loading = networkMonitor.getIsActiveAsObservable()
                .distinctUntilChanged().map(b -> !b);

        // Each selected flyer sends a product request with the latest configuration and store id.
        // A selection that arrives before a store id exists is dropped. share gives the two
        // branches below one request.
        Observable<Response<List<FenrolorFlyerProduct>>> productResponses = selectedFlyerAsObservable
                .withLatestFrom(fenrolorConfigurationObservable, storeId, LDTriplet::new)
                .flatMap(triple -> getFlyerProducts.asObservable(
                        triple.getFirst().getId(),
                        triple.getSecond().getAccessToken(),
                        triple.getSecond().getLocale(),
                        triple.getThird()
                ).compose(networkMonitor.bindLifecycleToTracker(false))).share();

        flyerProductsRequestError = productResponses
                .filter(response -> !response.isSuccessful())
                .map(Response::getError);

        // A failure yields an empty list, so later taps match no product while the error goes out
        // through flyerProductsRequestError.
        products = productResponses.map(response -> {
            return response.isSuccessful() ? response.getResult() : new ArrayList<>();
        });

        // Product whose rectangle contains the tapped point, or an empty product when none does
        Observable<FenrolorFlyerProduct> extractedProduct = controller.getFlyerRectTapedAsObservable()
                .withLatestFrom(products, Pair::new)
                .flatMapSingle(pair -> {
                    // first() with a default gives an empty product when no rectangle contains
                    // the point; if two rectangles overlap, the first listed product is used.
                    return Observable.fromIterable(pair.second)
                            .filter(product -> product.containsPoint(pair.first.x, pair.first.y))
                            .first(new FenrolorFlyerProduct());
                });

        // Taps on the image and clicks in the product list take the same path from here.
        Observable<FenrolorFlyerProduct> taps = Observable.merge(extractedProduct, controller.getProductClickedAsObservable());

        // A non-empty SKU opens details, and the identity map widens the type to IProduct. A
        // product whose SKU is an empty string reaches neither this stream nor the error below.
        showProductDetails = taps
                .filter(product -> product.getSku() != null && !product.getSku().isEmpty())
                .map(product -> product);

        showProductDoesNotExistError = taps
                .filter(product -> product.getSku() == null)
                .map(product -> com.allelin.common.util.Object.NULL);

        // Emits true on either request error or on an image load error reported by the view, and
        // false on every new execute-request event, so a retry hides the error view.
        showFlyerErrorView = Observable.merge(
                flyerRequestError.map(error -> true),
                flyerProductsRequestError.map(error -> true),
                controller.getFlyerLoadErrorAsObservable().map(error -> true),
                controller.getExecuteGetFlyersRequest().map(unit -> false)
        );
    }
}
