/*
 * Acts as a hub for analytics events. Most setters and track methods push values into
 * PublishSubjects, and the matching getters expose those subjects as read-only Observables that
 * code elsewhere subscribes to. The content-view, checkout, rating and add-to-cart methods skip
 * the subjects: they build a key/value map and send it straight to PcxAnalyticsController.
 * setMainScreenAsString does both, first writing a screen-name context property to the controller
 * and then emitting on its subject. init() feeds every banner from IBannerManager into the banner
 * subject. Because PublishSubject does not replay, a subscriber must be attached before a value is
 * pushed to receive it.
 */
package com.allelin.common.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.adobe.context.AddToCartAbodeContextKeys;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.analytics.adobe.IAddToCartAnalyticsManager;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.StringUtils;
import com.allelin.pcx.analytics.OfflineCartEventKey;
import com.allelin.pcx.analytics.OnlineCartEventKey;
import com.allelin.pcx.analytics.RatingChangeEventKey;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsAddToCartKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsRatingChangeKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsViewContentKey;
import com.allelin.analytics.Analytics.TempKey;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AnalyticsManager implements IAnalyticsManager, IAddToCartAnalyticsManager {

    private final IBannerManager bannerManager;
    private final PcxAnalyticsController analyticsController;
    /**
     * Each subject is a PublishSubject, so a value reaches only the observers subscribed at the
     * moment onNext runs; earlier values are not replayed to late subscribers.
     */
    private Subject<Activity> resumeTrackingSubject = PublishSubject.create();
    private Subject<Object> pauseTrackingSubject = PublishSubject.create();
    private Subject<Pair<Analytics.GlobalKey, Object>> globalPairSubject = PublishSubject.create();
    private Subject<Pair<Analytics.TempKey, Object>> tempPairSubject = PublishSubject.create();
    private Subject<Pair<String, Object>> tempKeyPairSubject = PublishSubject.create();
    private Subject<Analytics.GlobalKey> removeGlobalSubject = PublishSubject.create();
    private Subject<Object> trackPageViewSubject = PublishSubject.create();
    private Subject<Pair<Analytics.Action, String>> trackActionSubject = PublishSubject.create();
    private Subject<Banner> bannerSubject = PublishSubject.create();
    private Subject<Analytics.PageTemplate> pageTemplateSubject = PublishSubject.create();
    private Subject<ScreenEvent> mainScreenSubject = PublishSubject.create();
    private Subject<ScreenEvent> temporaryScreenSubject = PublishSubject.create();
    private Subject<ScreenEventString> mainScreenStringSubject = PublishSubject.create();
    private Subject<ScreenEventString> temporaryScreenStringSubject = PublishSubject.create();
    private Subject<Object> resetTemporaryDataSubject = PublishSubject.create();

    @Inject
    public AnalyticsManager(IBannerManager bannerManager, PcxAnalyticsController analyticsController) {
        this.bannerManager = bannerManager;
        this.analyticsController = analyticsController;
    }

    @Override
    public void init(Context context) {
        // Re-emits every banner from the banner manager through setBanner, delivered on the
        // Android main thread. The returned Disposable is not kept, so nothing in this class stops
        // the forwarding.
        bannerManager.getBannerAsObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(this::setBanner).subscribe();
    }

    @Override
    public void setTempTag(Analytics.TempKey key, Object value) {
        tempPairSubject.onNext(Pair.create(key, value));
    }

    @Override
    public void setTempTag(Pair<Analytics.TempKey, Object> pair) {
        tempPairSubject.onNext(pair);
    }

    @Override
    public void setBanner(Banner banner) {
        bannerSubject.onNext(banner);
    }

    @Override
    public void setPageTemplate(Analytics.PageTemplate pageTemplate) {
        pageTemplateSubject.onNext(pageTemplate);
    }

    @Override
    public void setMainScreen(Analytics.Screen screen) {

        // The one-argument overload always marks the event as banner-related by passing true.
        mainScreenSubject.onNext(new IAnalyticsManager.ScreenEvent(screen, true));

    }

    @Override
    public void setTemporaryScreen(Analytics.Screen screen) {

        // Like setMainScreen(screen), this always passes true for the banner flag.
        temporaryScreenSubject.onNext(new IAnalyticsManager.ScreenEvent(screen, true));
    }

    @Override
    public void setMainScreen(Analytics.Screen screen, Boolean isBanner) {

        mainScreenSubject.onNext(new IAnalyticsManager.ScreenEvent(screen, isBanner));

    }

    @Override
    public void setMainScreenAsString(String screen) {
        // String.valueOf turns a null banner into the text "null". The screen name then becomes
        // the banner's string form, a pipe and the screen, so banner B and screen "cart" give
        // "B|cart".
        String banner = String.valueOf(bannerManager.getBanner());
        analyticsController.track(new PcxAnalyticsComponent.GlobalContextProperty(Analytics.GlobalKey.ScreenName, banner + "|" + screen));
        // The controller receives the screen name before subscribers of the string subject are
        // notified.
        mainScreenStringSubject.onNext(new IAnalyticsManager.ScreenEventString(screen, true));
    }

    @Override
    public void setMainScreenAsString(String screen, Boolean isBanner) {
        // isBanner is a boxed Boolean and is unboxed here, so passing null throws
        // NullPointerException. When it is false, the screen name is tracked without the banner
        // prefix.
        if (isBanner) {
            String banner = String.valueOf(bannerManager.getBanner());
            analyticsController.track(new PcxAnalyticsComponent.GlobalContextProperty(Analytics.GlobalKey.ScreenName, banner + "|" + screen));
        } else {
            analyticsController.track(new PcxAnalyticsComponent.GlobalContextProperty(Analytics.GlobalKey.ScreenName, screen));
        }
        mainScreenStringSubject.onNext(new IAnalyticsManager.ScreenEventString(screen, isBanner));
    }

    @Override
    public Observable<Banner> getBannerSubjectAsObservable() {
        // hide() wraps the subject so that callers can only observe it and cannot cast it back to
        // a Subject to emit values.
        return bannerSubject.hide();
    }

    @Override
    public Observable<Analytics.PageTemplate> getPagetemplateSubjectAsObservable() {
        return pageTemplateSubject.hide();
    }

    @Override
    public Observable<ScreenEvent> getMainScreenSubjectAsObservable() {
        return mainScreenSubject.hide();
    }

    @Override
    public Observable<ScreenEvent> getTemporaryScreenSubjectAsObservable() {
        return temporaryScreenSubject.hide();
    }

    @Override
    public Observable<ScreenEventString> getMainScreenAsStringSubjectAsObservable() {
        return mainScreenStringSubject.hide();
    }

    @Override
    public Observable<ScreenEventString> getTemporaryScreenAsStringSubjectAsObservable() {
        return temporaryScreenStringSubject.hide();
    }

    @Override
    public Observable<Pair<Analytics.TempKey, Object>> getTempTagSubjectAsObservable() {
        return tempPairSubject.hide();
    }

    @Override
    public Observable<Pair<Analytics.Action, String>> getTrackActionSubjectAsObservable() {
        return trackActionSubject.hide();
    }

    @Override
    public Observable<Object> getTrackPageViewSubjectAsObservable() {
        return trackPageViewSubject.hide();
    }

    @Override
    public void trackPageView() {
        // Emits a placeholder object rather than null, because RxJava 2 rejects null values in
        // onNext.
        trackPageViewSubject.onNext(com.allelin.common.util.Object.NULL);
    }

    @Override
    public void trackAction(Analytics.Action action) {
        // Pair holds null as its second element, so subscribers must handle an action that has no
        // string.
        trackActionSubject.onNext(Pair.create(action, null));
    }

    @Override
    public void trackAction(Analytics.Action action, String string) {
        trackActionSubject.onNext(Pair.create(action, string));
    }

    @Override
    public Observable<Object> getNeedsTemporaryDataCleanup() {
        return resetTemporaryDataSubject.hide();
    }

    @Override
    public void setNeedsTemporaryDataCleanup() {
        // Uses the same placeholder as trackPageView, and the cleanup subscribers receive it only
        // as a signal.
        resetTemporaryDataSubject.onNext(com.allelin.common.util.Object.NULL);
    }

    public void trackInitiateCheckoutEvent(double orderSubTotal, HashMap<IAnalyticsKey, Object> hmap) {
        // The caller's map is passed on unchanged, and the action is always UNSET.
        analyticsController.track(new PcxAnalyticsComponent.InitiateCheckoutEvent(Analytics.Action.UNSET, hmap, orderSubTotal));
    }

    public void trackContentView(EntriesItem item) {
        // The map is filled from the item's product and price. The event is sent only when a unit
        // price exists; otherwise the map is built and dropped.
        HashMap<IAnalyticsKey, Object> hmap = new HashMap<>();
        IProduct product = item.getProduct();
        if (product != null) {
            if (product.getArticleNumber() != null) {
                hmap.put(PcxAnalyticsViewContentKey.ContentId, product.getArticleNumber());
            }
            if (product.getProductName() != null) {
                hmap.put(PcxAnalyticsViewContentKey.ContentName, product.getProductName());
            }
            hmap.put(PcxAnalyticsViewContentKey.ContentId, product.getArticleNumber());
        }

        if (item.getUnitPrice() != null) {
            // The BigDecimal unit price is converted to double, so it is stored with double
            // precision.
            hmap.put(PcxAnalyticsViewContentKey.Price, item.getUnitPrice().doubleValue());
        }

        // Currency and content type are fixed values for every content-view event.
        hmap.put(PcxAnalyticsViewContentKey.CurrencyISOFormat, "CAD");
        hmap.put(PcxAnalyticsViewContentKey.ContentType, "product");

        if (item.getUnitPrice() != null) {
            analyticsController.track(new PcxAnalyticsComponent.ViewContentEvent(Analytics.Action.UNSET, hmap, item.getUnitPrice().doubleValue()));
        }
    }

    public void trackRatingChangeEvent(float currentRating, int maximumRating) {
        HashMap<IAnalyticsKey, Object> hmap = new HashMap<>();
        // Content id and type are fixed to "app". The current rating is stored under
        // NUMBER_OF_STARS and is also the event's value, while the maximum rating goes in as an
        // int.
        hmap.put(PcxAnalyticsRatingChangeKey.ContentId, "app");
        hmap.put(PcxAnalyticsRatingChangeKey.ContentType, "app");
        hmap.put(PcxAnalyticsRatingChangeKey.MaximumRatingValue, maximumRating);
        hmap.put(Analytics.TempKey.NUMBER_OF_STARS, currentRating);

        analyticsController.track(new PcxAnalyticsComponent.RatingChangeEvent(RatingChangeEventKey.EVENT_NAME_RATED, hmap, currentRating));
    }

    @Override
    public void trackAddToCartAnalyticsAction(AddToCartAnalyticsContextData addToCartAnalyticsContextData,
                                              ProductTileAnalyticsContextData productTileAnalyticsContextData,
                                              ICartEntry entry,
                                              boolean orderSummaryVisible) {
        // One map mixes TempKey entries, which describe where the add happened, with
        // PcxAnalyticsAddToCartKey entries, which describe the product. All of them go out in a
        // single AddToCartEvent.
        HashMap<IAnalyticsKey, Object> hmap = new HashMap<>();

        // CART_OPEN is added only when the summary is visible; otherwise the key is absent rather
        // than false.
        if (orderSummaryVisible)
            hmap.put(TempKey.CART_OPEN, true);
        if (productTileAnalyticsContextData != null) {
            // When the tile data is present, getComponent() and getPageTemplate() must be non-null
            // because toString() is called on each of them.
            hmap.put(Analytics.TempKey.COMPONENT, productTileAnalyticsContextData.getComponent().toString());
            hmap.put(Analytics.TempKey.PAGE_TEMPLATE, productTileAnalyticsContextData.getPageTemplate().toString());
        }


        if (addToCartAnalyticsContextData != null) {
            String ATCPage = addToCartAnalyticsContextData.getATCPage();
            String ATCModule = addToCartAnalyticsContextData.getATCModule();
            String ATCMethod = addToCartAnalyticsContextData.getATCMethod();

            // Null or empty ATC strings are left out of the map instead of being stored as blanks.
            if (!StringUtils.isNullOrEmpty(ATCPage))
                hmap.put(TempKey.ATC_PAGE, ATCPage);

            if (!StringUtils.isNullOrEmpty(ATCModule))
                hmap.put(TempKey.ATC_MODULE, ATCModule);

            if (!StringUtils.isNullOrEmpty(ATCMethod))
                hmap.put(TempKey.ATC_METHOD, ATCMethod);
        }


        // add to cart
        hmap.put(TempKey.CART_ADD, true);

        IProduct product = entry.getProduct();
        if (product != null) {
            // Builds a fixed products string around the article number, so article 123 gives
            // ";123;;;;". A null article number becomes the text "null" through string
            // concatenation.
            hmap.put(TempKey.PRODUCTS, ";" + product.getArticleNumber() + ";;;;");
        }

        // entry must be non-null, since it is dereferenced without a check.
        if (entry.getProduct() != null) {
            hmap.put(PcxAnalyticsAddToCartKey.ContentId, entry.getProduct().getArticleNumber());

            if (entry.getProduct().getProductName() != null) {
                hmap.put(PcxAnalyticsAddToCartKey.ContentName, entry.getProduct().getProductName());
            }
        }

        if (entry.getQuantity() != null) {
            // The quantity is only recorded under NumberOfItems and does not scale the price.
            hmap.put(PcxAnalyticsAddToCartKey.NumberOfItems, entry.getQuantity());
        }

        // The price sent is the entry's unit price as given. For example, 3 items at 2.50 report
        // 2.5 as both Price and the event value.
        BigDecimal price = ICartEntryKt.requireUnitPrice(entry);
        double totalOrderValue = price.doubleValue();

        hmap.put(PcxAnalyticsAddToCartKey.Price, totalOrderValue);
        hmap.put(PcxAnalyticsAddToCartKey.CurrencyISOFormat, "CAD");
        hmap.put(PcxAnalyticsAddToCartKey.ContentType, "product");

        analyticsController.track(new PcxAnalyticsComponent.AddToCartEvent(OnlineCartEventKey.CART_ADD, hmap, totalOrderValue));
    }

    @Override
    public void trackSnsAddToCartAction(Analytics.Screen screen, EntriesItem addedItem, Map<Analytics.TempKey, Object> temporaryData, boolean cartOpen) {
        // temporaryData is copied in first, so the fixed ATC, CART_ADD and CART_OPEN values
        // written below replace any entries with the same keys. temporaryData must be non-null.
        HashMap<IAnalyticsKey, Object> hmap = new HashMap<>();

        for (Map.Entry<Analytics.TempKey, Object> entry : temporaryData.entrySet()) {
            hmap.put(entry.getKey(), entry.getValue());
        }

        // The page is always derived from the SCAN_GO app mode, and the module and method come
        // only from the screen.
        hmap.put(TempKey.ATC_PAGE, AnalyticsHelper.fromAppMode(AppModeManager.AppMode.SCAN_GO, null));
        hmap.put(TempKey.ATC_MODULE, AddToCartAbodeContextKeys.toATCModuleAnalyticsKey(screen, null, null));
        hmap.put(TempKey.ATC_METHOD, AddToCartAbodeContextKeys.toATCMethodAnalyticsKey(screen, null));

        hmap.put(TempKey.CART_ADD, true);
        // Unlike the online path, CART_OPEN is always written, as either true or false.
        hmap.put(TempKey.CART_OPEN, cartOpen);

        // No numeric value is attached to this event; it passes null where the online add passes
        // the unit price.
        analyticsController.track(new PcxAnalyticsComponent.AddToCartEvent(OfflineCartEventKey.SNS_ADD_TO_CART, hmap, null));
    }


}
