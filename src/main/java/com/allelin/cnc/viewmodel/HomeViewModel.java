/*
 * Builds the reactive state for a home screen by combining the home-content and home-products
 * services, the local database, preferences, the online cart and the banner manager into
 * observables that a view controller reads through getters. init must run first, because every
 * stream getter returns null until init assigns its field. Home content is fetched as one shared
 * stream. Each time the first pickup booking's location id changes, each product-collection
 * component becomes a carousel pushed into carouselSubject. There its products are loaded,
 * unshoppable ones are dropped, quick-shop carousels may be retitled, and the result is replayed
 * through getHomeCarouselsAsObservable. Notice, fulfillment-text and static-tile streams are
 * derived alongside from the same sources.
 */
package com.allelin.cnc.viewmodel;

import android.util.Patterns;

import com.google.gson.reflect.TypeToken;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IHomeViewController;
import com.allelin.common.Banner;
import com.allelin.common.analytics.adobe.experience.QuickShopExperience;
import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.HomeResponse;
import com.allelin.common.api.models.home.HomeCarousel;
import com.allelin.common.api.models.home.HomeComponent;
import com.allelin.common.api.models.home.HomeNotice;
import com.allelin.common.api.models.home.HomeProductsResult;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.di.modules.adobe.TargetService;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.onlinecart.IOnlineCartKt;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineBooking;
import com.allelin.onlinecart.Order;
import com.allelin.onlinecart.ShippingAddress;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.OptionalKt;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsUserEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

public class HomeViewModel {

    /**
     * Assigned in init: enrollment flag and first name come from the stored customer details, the
     * resource id from the current banner, and hasOrders is true whenever the order table is
     * non-empty.
     */
    public Observable<Boolean> optimumEnrolledObservable;
    public Observable<String> nameObservable;
    public Observable<Integer> bannerNameResourceObservable;
    public Observable<Boolean> hasOrders;
    private final IBannerManager bannerManager;
    private final SiteInfoServiceApi.getHomeContent homeContent;
    private final ProductServiceApi.getHomeProducts homeProducts;
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final ApiValuesManager apiValuesManager;
    private final TargetService.FetchQuickShopExperience fetchQuickShopExperience;
    private final DeeplinkManager deeplinkManager;
    private final IOnlineCartRepository onlineCartRepository;
    private final AppInfoRepository appInfoRepository;
    private final PcxAnalyticsController analyticsController;
    /**
     * Derived streams, all null until init assigns them; the getters below just return these
     * fields.
     */
    private Observable<Object> showHomeNotice;
    private Observable<String> homeNoticeText;
    private Observable<String> fulfillmentText;
    private Observable<String> homeNoticeLink;
    private Observable<String> openLegalUrl;
    private Observable<Boolean> updateCarouselsObservable;
    private Observable<FulfillmentClickedEvent> showFulfillmentSelector;
    private Observable<Boolean> showStaticTile;
    private Observable<Pair<String, String>> staticTileTitle;
    private Observable<Unit> trackAnalyticsComponents;

    /**
     * Receives unpopulated carousels from updateCarouselsObservable and feeds the loading pipeline
     * subscribed in init; as a PublishSubject it keeps nothing, so a carousel pushed with no
     * subscriber is lost.
     */
    private PublishSubject<HomeCarousel> carouselSubject = PublishSubject.create();

    /**
     * Collects every populated carousel and replays all of them to each new subscriber, so a view
     * that subscribes late still receives carousels loaded earlier; entries are only ever
     * appended.
     */
    private ReplaySubject<HomeCarousel> populatedCarouselSubject = ReplaySubject.create();

    /**
     * Only stores dependencies; no stream exists until init is called.
     */
    @Inject
    public HomeViewModel(IBannerManager bannerManager,
                  SiteInfoServiceApi.getHomeContent homeContent,
                  ProductServiceApi.getHomeProducts homeProducts,
                  LDDatabase database,
                  LDRxPreferences preferences,
                  ApiValuesManager apiValuesManager,
                  TargetService.FetchQuickShopExperience fetchQuickShopExperience,
                  DeeplinkManager deeplinkManager,
                  IOnlineCartRepository onlineCartRepository,
                  AppInfoRepository appInfoRepository,
                  PcxAnalyticsController analyticsController) {
        this.bannerManager = bannerManager;
        this.homeContent = homeContent;
        this.homeProducts = homeProducts;
        this.database = database;
        this.preferences = preferences;
        this.apiValuesManager = apiValuesManager;
        this.fetchQuickShopExperience = fetchQuickShopExperience;
        this.deeplinkManager = deeplinkManager;
        this.onlineCartRepository = onlineCartRepository;
        this.appInfoRepository = appInfoRepository;
        this.analyticsController = analyticsController;
    }

    public DeeplinkManager getDeeplinkManager() {
        return deeplinkManager;
    }

    public Observable<Object> getShowHomeNotice() {
        return showHomeNotice;
    }

    public Observable<String> getHomeNoticeText() {
        return homeNoticeText;
    }

    public Observable<String> getHomeNoticeLink() {
        return homeNoticeLink;
    }

    public Observable<String> getFulfillmentText() {
        return fulfillmentText;
    }

    public Observable<String> getOpenLegalUrl() {
        return openLegalUrl;
    }

    public Observable<Boolean> getUpdateCarouselsObservable() {
        return updateCarouselsObservable;
    }

    public Observable<FulfillmentClickedEvent> getShowFulfillmentSelector() {
        return showFulfillmentSelector;
    }

    public Observable<Boolean> getShowStaticTile() {
        return showStaticTile;
    }

    public Observable<Pair<String, String>> getStaticTileTitle() {
        return staticTileTitle;
    }

    public Observable<Unit> getTrackAnalyticsComponents() {
        return trackAnalyticsComponents;
    }

    /**
     * Wires all streams to the given controller, whose click and dismissal observables drive the
     * legal-URL, dismissal and fulfillment-selector streams. The carousel pipeline and the
     * dismissal writer are subscribed here at once; the rest stay cold until the view subscribes.
     * Calling init again adds a second set of those two subscriptions.
     */
    public void init(IHomeViewController homeViewController) {
        this.showStaticTile = getStaticHomePageEnabled().distinctUntilChanged();
        this.staticTileTitle = getStaticHomePageTileTitle().distinctUntilChanged();
        // share() lets the notice and carousel paths reuse one upstream subscription while both
        // are active; unsuccessful responses are dropped without any signal.
        Observable<HomeResponse> homeResponses = homeContent
                .asObservable()
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .share();

        hasOrders = database
                .getOrderDbManager()
                .getOrdersAsObservable()
                .toObservable()
                .map(list -> !list.isEmpty());

        // flatMap runs product requests concurrently, so populated carousels can arrive in a
        // different order than they were pushed; a carousel whose product response fails is
        // dropped entirely.
        carouselSubject
                .flatMap(carousel -> homeProducts
                        .asObservable(carousel.getProductsLink())
                        .filter(Response::isSuccessful)
                        .map(result -> new androidx.core.util.Pair<>(carousel, result.getResult())))
                .map(carouselAndProductsLink -> {
                    HomeCarousel carousel = carouselAndProductsLink.first;
                    // Mutates the carousel in place before it moves on.
                    setCarouselProducts(carousel, carouselAndProductsLink.second);
                    return carousel;
                })
                .flatMap(carousel -> {
                    Observable<HomeCarousel> carouselObservable = Observable.just(carousel);
                    // For quick-shop carousels the fetched experience's value replaces the title,
                    // and the old title is kept when the optional is null; if the Maybe completes
                    // empty, this carousel is not emitted at all.
                    if ("quickshop".equals(carousel.getType())) {
                        QuickShopExperience exp = new QuickShopExperience();
                        return fetchQuickShopExperience
                                .asMaybe(exp)
                                .toObservable()
                                .withLatestFrom(carouselObservable, (optional, _carousel) -> {
                                    HomeCarousel updatedCarousel = _carousel.copy();
                                    updatedCarousel.setTitle(optional != null ? optional.getValue() : _carousel.getTitle());
                                    return updatedCarousel;
                                });
                    }
                    return carouselObservable;
                })
                .doOnNext(populatedCarouselSubject::onNext)
                .subscribe();

        Observable<CustomerDetails> customerDetails = database
                .getCustomerDetailsManager()
                .getCustomerDetails()
                .toObservable()
                .compose(RxOptional.unwrap());

        this.optimumEnrolledObservable = customerDetails.map(CustomerDetails::getInPCOptimum);
        this.nameObservable = customerDetails.map(CustomerDetails::getFirstName);
        this.bannerNameResourceObservable = bannerManager.getBannerAsObservable().map(Banner::getDisplayNameResId);

        openLegalUrl = homeViewController.getStaticTileClickedAsObservable()
                .withLatestFrom(bannerManager.getBannerAsObservable(), (_event, banner) -> banner)
                .map(Banner::getLegalUrl);

        // Only the first pickup order's booking is used; a cart with no pickup orders, or a first
        // order without a booking, emits nothing here.
        Observable<OnlineBooking> pickupBookings = onlineCartRepository.cart()
                .map(IOnlineCartKt::getPickupOrders)
                .defaultIfEmpty(Collections.emptyList())
                .filter(orders -> !orders.isEmpty())
                .map(orders -> orders.get(0))
                .map(order -> OptionalKt.getOptional(order.getFulfillment().getPickupBooking()))
                .compose(OptionalKt::unwrap);

        // Each distinct banner adds a subscription to the shared home responses. A notice whose
        // alert id is in the dismissed-id list read from preferences is filtered out, and share()
        // lets the three notice streams and the dismissal writer see the same notices.
        Observable<HomeNotice> notices = bannerManager
                .getBannerAsObservable()
                .distinctUntilChanged()
                .flatMap(banner -> homeResponses)
                .filter(response -> response.getNotices() != null)
                .map(HomeResponse::getNotices)
                .compose(LDTranformers.filterWithLatestFrom(preferences.getObjectsList(
                        "dismissed_notice_ids",
                        new TypeToken<List<String>>() {
                        }), (notice, ids) -> !ids.contains(notice.getAlertId())))
                .share();

        // Emits false for a notice without a subject so the view can hide it, while homeNoticeText
        // simply skips such notices.
        this.showHomeNotice = notices.map(notice -> notice.getSubject() != null);
        this.homeNoticeText = notices
                .filter(notice -> notice.getSubject() != null)
                .map(HomeNotice::getSubject);
        // A link that Patterns.WEB_URL does not match is replaced by the current API base URL,
        // e.g. a value with no host at all becomes just the base URL.
        this.homeNoticeLink = notices
                .filter(notice -> notice.getLink() != null)
                .map(HomeNotice::getLink)
                .map(link -> Patterns.WEB_URL.matcher(link).matches()
                        ? link : apiValuesManager.getCurrent().getBaseUrl());

        // Each dismissal click takes the latest notice and writes its alert id under the same
        // preference key the notice filter above reads; clicks before any notice has emitted are
        // dropped by withLatestFrom.
        homeViewController
                .getNoticeDismissedObservable()
                .withLatestFrom(notices, (unit, notice) -> notice)
                .flatMap(notice -> preferences.putObjectToList(
                        "dismissed_notice_ids",
                        notice.getAlertId(),
                        new TypeToken<List<String>>() {
                        },
                        100))
                .subscribe();

        // Unlike pickup bookings, an empty courier list is passed on, because hasCourierOrders
        // must turn it into false.
        Observable<List<Order>> courierOrders = onlineCartRepository.cart()
                .map(IOnlineCartKt::getCourierOrders)
                .defaultIfEmpty(Collections.emptyList());

        Observable<Boolean> deliveryEnabled = appInfoRepository.isDeliveryEnabled();
        // Example: delivery enabled and one courier order gives true, while delivery disabled
        // gives false whatever the orders. Cart emissions arriving before deliveryEnabled has
        // emitted are dropped, and false is emitted only when the cart stream completes without
        // items.
        Observable<Boolean> hasCourierOrders = courierOrders
                .withLatestFrom(deliveryEnabled, (orders, enabled) -> enabled && !orders.isEmpty())
                .defaultIfEmpty(false);

        // If the first courier order has no postal code, this stream emits nothing, so the courier
        // branch of fulfillmentText stays silent.
        Observable<String> postalCodeStringObservable = getPostalCodeStringObservable(homeViewController, courierOrders);

        // Picks a different resource string depending on the delivery flag, resolved through the
        // controller's context each time the flag emits.
        Observable<String> defaultLocationText = deliveryEnabled
                .map(enabled -> {
                    int locationTextId = enabled ? R.string.fulfillment_selection_header_title : R.string.and_home_page_location_banner_empty;
                    return homeViewController.getContext().getString(locationTextId);
                });

        // startWith("") makes the default location text appear before any booking arrives.
        // switchMap then swaps it for the booking name once one emits, and a booking with an empty
        // name falls back to the default text again.
        Observable<String> pickupNameText = pickupBookings
                .map(OnlineBooking::getName)
                .startWith("")
                .switchMap(pickupName -> {
                    if (pickupName.isEmpty()) {
                        return defaultLocationText;
                    }
                    return Observable.just(pickupName);
                });

        // switchMap drops the previous source whenever the courier flag changes, so the
        // postal-code text and the pickup text never interleave.
        fulfillmentText = hasCourierOrders
                .switchMap(hasCourier -> {
                    if (hasCourier) {
                        return postalCodeStringObservable;
                    }
                    return pickupNameText;
                });

        // The location id only triggers a reload and is not passed to any request. Each new
        // distinct id re-subscribes to the home responses, pushes their product-collection
        // carousels into carouselSubject, and emits whether the response has a carousel component.
        // Carousels are pushed only while something subscribes to this stream.
        updateCarouselsObservable = pickupBookings
                .filter(booking -> booking.getLocationId() != null)
                .map(OnlineBooking::getLocationId)
                .distinctUntilChanged()
                .flatMap(externalKey -> homeResponses
                        // Populate carouselSubject observable with all of the appropriate data.
                        .doOnNext(homeResponse -> {
                            // The index counts product collections only; e.g. components [notice,
                            // collection, banner, collection] produce carousels with indices 0 and
                            // 1.
                            int carouselIndex = 0;
                            for (HomeComponent component : homeResponse.getComponents()) {
                                if (component.getType() == HomeComponent.ComponentType.PRODUCT_COLLECTION) {
                                    HomeCarousel carousel = new HomeCarousel(carouselIndex);
                                    carousel.setCta(component.getCtaText());
                                    carousel.setProductsLink(component.getProductsLink());
                                    carousel.setTitle(component.getTitle());
                                    carouselIndex++;
                                    carouselSubject.onNext(carousel);
                                }
                            }
                        })
                        .map(HomeResponse::hasCarouselComponent));

        // A delivery-enabled flag maps the click to the fulfillment selector, otherwise to the
        // store locator. share() lets the view and trackAnalyticsComponents consume the same click
        // events.
        showFulfillmentSelector =
                homeViewController.getChooseFulfillmentMethodClickedAsObservable()
                        .withLatestFrom(deliveryEnabled, (unit, enabled) ->
                                enabled ? FulfillmentClickedEvent.FULFILLMENT_SELECTOR : FulfillmentClickedEvent.STORE_LOCATOR)
                        .share();

        // Only selector events are tracked, on the computation scheduler; the event is recorded
        // only while this stream is subscribed, and each emission is just Unit to signal
        // completion of the track call.
        trackAnalyticsComponents = showFulfillmentSelector
                .filter(event -> event == FulfillmentClickedEvent.FULFILLMENT_SELECTOR)
                .map(event -> (PcxAnalyticsComponent) new PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.NavigateToServiceSelector, null, null))
                .observeOn(Schedulers.computation())
                .doOnNext(analyticsController::track)
                .map(component -> Unit.INSTANCE);
    }

    /**
     * Takes the first courier order, drops it if the courier, delivery address or postal code is
     * missing, and formats the postal code through StringReplacementUtils using the key_postalCode
     * resource and the courier text template.
     */
    private Observable<String> getPostalCodeStringObservable(IHomeViewController homeViewController, Observable<List<Order>> courierOrders) {
        return  courierOrders
                .filter(orders -> !orders.isEmpty())
                .map(orders -> orders.get(0))
                .filter(order ->
                        order.getFulfillment().getCourier() != null
                                && order.getFulfillment().getCourier().getDeliveryAddress() != null)
                .map(order -> order.getFulfillment().getCourier().getDeliveryAddress())
                .filter(address -> address.getPostalCode() != null)
                .map(ShippingAddress::getPostalCode)
                .map(postalCode -> StringReplacementUtils
                        .replaceText(homeViewController.getContext(),
                                R.string.key_postalCode,
                                postalCode,
                                R.string.home_page_fulfillment_courier_text)
                        .toString());
    }

    /**
     * Quick-shop data wins when its first entry has a product list; otherwise search results are
     * used if they have products; if neither applies, the carousel is left unchanged.
     */
    private void setCarouselProducts(HomeCarousel carousel, HomeProductsResult result) {
        if (result.getQuickShopData() != null
                && result.getQuickShopData().isPresent()
                && result.getQuickShopData().get() != null
                && !result.getQuickShopData().get().isEmpty()
                && result.getQuickShopData().get().get(0).getProducts() != null) {
            setQuickShopProducts(carousel, result);
        } else if (result.getSearchResults() != null && result.getSearchResults().getProducts() != null) {
            setSearchResultsProducts(carousel, result);
        }
    }

    /**
     * The total comes from pagination when present, else from the page size. Example: pagination
     * reports 240 results and the page holds 24 products, 3 unshoppable, giving total 240 and 21
     * products. Raw products receive the same filtered list.
     */
    private void setSearchResultsProducts(HomeCarousel carousel, HomeProductsResult result) {
        if (result.getSearchResults().getPagination().isPresent()) {
            carousel.setTotalProducts(result.getSearchResults().getPagination().get().getTotalNumberOfResults());
        } else {
            carousel.setTotalProducts(result.getSearchResults().getProducts().size());
        }
        carousel.setProducts(filterUnshopableProducts(result.getSearchResults().getProducts()));
        carousel.setRawProducts(carousel.getProducts());
    }

    /**
     * Only the first quick-shop entry supplies products, while the total is read from the
     * result-level pagination, not from that entry.
     */
    private void setQuickShopProducts(HomeCarousel carousel, HomeProductsResult result) {
        if (result.getPagination().isPresent()) {
            carousel.setTotalProducts(result.getPagination().get().totalNumberOfResults);
        } else {
            carousel.setTotalProducts(result.getQuickShopData().get().get(0).getProducts().size());
        }
        carousel.setProducts(filterUnshopableProducts(result.getQuickShopData().get().get(0).getProducts()));
        carousel.setRawProducts(carousel.getProducts());
    }

    /**
     * hide() keeps subscribers from casting back to the subject. Each carousel is paired with the
     * database, and this works even before init, though nothing is emitted until carousels are
     * loaded.
     */
    public Observable<androidx.core.util.Pair<HomeCarousel, LDDatabase>> getHomeCarouselsAsObservable() {
        return populatedCarouselSubject.hide()
                .map(carousel -> new androidx.core.util.Pair<>(carousel, database));
    }

    /**
     * Builds a new list and leaves the input untouched; an empty input gives an empty list.
     */
    private List<SearchProduct> filterUnshopableProducts(List<SearchProduct> productsList) {
        List<SearchProduct> filteredProductsList = new ArrayList<>();
        for (SearchProduct product : productsList) {
            if (product.getIsShoppable()) {
                filteredProductsList.add(product);
            }
        }
        return filteredProductsList;
    }

    /**
     * A minimum build version of 0 skips the build check. Otherwise the tile shows only if the
     * active flag is set and the fixed value 296 is at least the minimum; e.g. a minimum of 300
     * hides it, while 250 leaves the active flag deciding.
     */
    private Observable<Boolean> getStaticHomePageEnabled() {
        return getStaticHomepageTileExperience()
                .map(staticTileExperience -> {
                    if (staticTileExperience.getMinBuildVersion() != 0) {
                        return staticTileExperience.getActive() && (296 >= staticTileExperience.getMinBuildVersion());
                    } else {
                        return staticTileExperience.getActive();
                    }
                });
    }

    /*
     * Sends the title and subtitle.
     * */
    private Observable<Pair<String, String>> getStaticHomePageTileTitle() {
        // Title and subtitle are always taken from the same branch, so the pair never mixes the
        // two string sets.
        return getStaticHomepageTileExperience().
                map(staticTileExperience -> {
                    if (LocaleUtils.getAcceptedLanguage() == "fr") {
                        return new Pair<>(
                                staticTileExperience.getTitle().getFr_ca(),
                                staticTileExperience.getSubtitle().getFr_ca());
                    } else {
                        return new Pair<>(
                                staticTileExperience.getTitle().getDefault(),
                                staticTileExperience.getSubtitle().getDefault());
                    }
                });
    }

    /*
     * Returns the static tile data fetched.
     * */
    private Observable<StaticHomepageTileExperience> getStaticHomepageTileExperience() {
        // Any experience stored under the static-tile flag that is not a
        // StaticHomepageTileExperience is dropped, so both tile streams stay silent for it.
        return preferences
                .getExperienceAsObservable(
                        AdobeTargetFlag.ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED)
                .filter(iAdobeExperience -> iAdobeExperience instanceof StaticHomepageTileExperience)
                .map(condition -> (StaticHomepageTileExperience) condition);
    }

    public enum FulfillmentClickedEvent {
        STORE_LOCATOR, FULFILLMENT_SELECTOR
    }
}
