package com.allelin.common.view.shopandscan;

import android.content.Context;
import android.view.View;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.R;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.customer.AcceptShopScanTermsRequest;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.LDPreferenceKeys;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * Steps the Shop &amp; Scan onboarding popover through its stages: no store nearby, app update
 * needed, activation offer for the store, terms, and the switch of the app into Shop &amp; Scan
 * mode, shown while it runs. Each stage names the content layout, the two button titles and the
 * analytics to send.
 */
public class ShopAndScanOnboardingViewModel {

    enum Stage {
        NO_LOCATION,
        UPDATE_APP,
        ACTIVATE,
        TERMS,
        ACTIVATING
    }

    /**
     * What the popover shows for one stage. A null button title hides that button.
     */
    public static class OnboardingState {

        /**
         * Text set on the view with viewId in the stage's content layout.
         */
        public static class ReplaceText {
            public final int viewId;
            public final StringResourceAccessor text;
            public final StringReplacementUtils.StringReplacement[] stringReplacements;

            ReplaceText(int viewId, StringResourceAccessor text) {
                this.viewId = viewId;
                this.text = text;
                this.stringReplacements = new StringReplacementUtils.StringReplacement[0];
            }
        }

        public final int currentViewResId;
        public final StringResourceAccessor startButtonTitle;
        public final StringResourceAccessor endButtonTitle;
        public final ReplaceText[] replaceText;
        public final Optional<Analytics.Screen> trackingScreen;
        public final Optional<Analytics.Action> startButtonTrackingAction;
        public final Optional<Analytics.Action> endButtonTrackingAction;

        OnboardingState(int currentViewResId,
                        StringResourceAccessor startButtonTitle,
                        StringResourceAccessor endButtonTitle,
                        ReplaceText[] replaceText,
                        Analytics.Screen trackingScreen,
                        Analytics.Action startButtonTrackingAction,
                        Analytics.Action endButtonTrackingAction) {
            this.currentViewResId = currentViewResId;
            this.startButtonTitle = startButtonTitle;
            this.endButtonTitle = endButtonTitle;
            this.replaceText = replaceText;
            this.trackingScreen = Optional.create(trackingScreen);
            this.startButtonTrackingAction = Optional.create(startButtonTrackingAction);
            this.endButtonTrackingAction = Optional.create(endButtonTrackingAction);
        }
    }

    private final LDRxPreferences preferences;
    private final CustomerServiceApi.acceptShopScanTerms acceptShopScanTerms;
    private final AppModeManager appModeManager;
    private final CartServiceApi.updateShoppingMode updateShoppingMode;
    private final CartServiceApi.getCart getCart;
    private final CartServiceApi.deleteCart deleteCart;
    private final CustomerServiceApi.getCustomerDetails getCustomerDetails;
    private final GeofenceMonitor geofenceMonitor;
    private final AppInfoRepository appInfoRepository;

    private final BehaviorSubject<Stage> stage = BehaviorSubject.create();

    private Banner loginBanner;
    private Banner onboardingBanner;

    private Observable<OnboardingState> currentStage;
    private Observable<Object> showTerms;
    private Observable<Object> onboardingComplete;
    private Observable<Object> dismiss;
    private Observable<Object> updateApp;
    private Observable<Integer> changeVisibility;

    /**
     * The database, cart finalizing and deeplinks are handed in by the graph but not needed by
     * these stages.
     */
    @Inject
    public ShopAndScanOnboardingViewModel(LDRxPreferences preferences,
                                          CustomerServiceApi.acceptShopScanTerms acceptShopScanTerms,
                                          LDDatabase database,
                                          AppModeManager appModeManager,
                                          CartServiceApi.updateShoppingMode updateShoppingMode,
                                          CartServiceApi.finalizeCart finalizeCart,
                                          CartServiceApi.getCart getCart,
                                          CartServiceApi.deleteCart deleteCart,
                                          CustomerServiceApi.getCustomerDetails getCustomerDetails,
                                          GeofenceMonitor geofenceMonitor,
                                          DeeplinkManager deeplinkManager,
                                          AppInfoRepository appInfoRepository) {
        this.preferences = preferences;
        this.acceptShopScanTerms = acceptShopScanTerms;
        this.appModeManager = appModeManager;
        this.updateShoppingMode = updateShoppingMode;
        this.getCart = getCart;
        this.deleteCart = deleteCart;
        this.getCustomerDetails = getCustomerDetails;
        this.geofenceMonitor = geofenceMonitor;
        this.appInfoRepository = appInfoRepository;
    }

    /**
     * The banner the user is signed in to and the banner of the store entered; both null when no
     * store is known.
     */
    public void setBanners(Banner loginBanner, Banner onboardingBanner) {
        this.loginBanner = loginBanner;
        this.onboardingBanner = onboardingBanner;
    }

    /**
     * Builds the streams; the getters return null until this has run.
     */
    public void init(Context context, IShopAndScanOnboardingView view) {
        Observable<Stage> startClicked = view.getStartButtonClicked().withLatestFrom(stage, (unit, current) -> current).share();
        Observable<Stage> endClicked = view.getEndButtonClicked().withLatestFrom(stage, (unit, current) -> current).share();

        Observable<Stage> firstStage = onboardingBanner == null
                ? Observable.just(Stage.NO_LOCATION)
                : appInfoRepository.get()
                        .take(1)
                        .map(appInfo -> appInfo.getMinInStoreModeAppBuildNumber() > BuildConfig.VERSION_CODE
                                ? Stage.UPDATE_APP
                                : Stage.ACTIVATE);

        // Terms already accepted on this account skip the terms stage.
        Observable<Stage> afterActivate = endClicked.filter(current -> current == Stage.ACTIVATE)
                .map(current -> preferences.getSharedPreferences().getBoolean(LDPreferenceKeys.ACCEPTED_SHOP_AND_SCAN_TERMS, false)
                        ? Stage.ACTIVATING
                        : Stage.TERMS);

        // A failed request keeps the terms stage on screen, so the user can agree again.
        Observable<Stage> afterTerms = endClicked.filter(current -> current == Stage.TERMS)
                .switchMap(current -> acceptShopScanTerms.asObservable(new AcceptShopScanTermsRequest(true)))
                .filter(Response::isSuccessful)
                .doOnNext(response -> preferences.putBoolean(LDPreferenceKeys.ACCEPTED_SHOP_AND_SCAN_TERMS, true))
                .map(response -> Stage.ACTIVATING);

        // The switch needs the store the user is in; having left it counts as a failure.
        // AppModeManager falls back to Click & Collect when the switch fails, and any answer but
        // TRUE counts as a failure.
        Observable<Boolean> activation = stage.filter(current -> current == Stage.ACTIVATING)
                .switchMap(current -> geofenceMonitor.getGeofenceEntered()
                        .take(1)
                        .switchMap(location -> location.isPresent()
                                ? appModeManager.switchToShopAndScan(updateShoppingMode, getCustomerDetails, getCart, deleteCart, location.get())
                                        .take(1)
                                        .map(Boolean.TRUE::equals)
                                : Observable.just(false)))
                .share();

        // After a failed switch the offer is made again, to try once more or to cancel.
        Observable<Stage> afterActivation = activation.filter(success -> !success)
                .map(success -> Stage.ACTIVATE);

        currentStage = Observable.merge(firstStage, afterActivate, afterTerms, afterActivation)
                .doOnNext(stage::onNext)
                .map(next -> stateFor(context, next));

        dismiss = startClicked.filter(current -> current == Stage.ACTIVATE || current == Stage.TERMS || current == Stage.UPDATE_APP)
                .mergeWith(endClicked.filter(current -> current == Stage.NO_LOCATION))
                .map(current -> (Object) current);

        updateApp = endClicked.filter(current -> current == Stage.UPDATE_APP)
                .map(current -> (Object) current);

        showTerms = view.getViewClicked()
                .withLatestFrom(stage, (unit, current) -> current)
                .filter(current -> current == Stage.TERMS)
                .map(current -> (Object) current);

        // Leaving the store while it is offered hides the popover: the offer no longer applies.
        changeVisibility = geofenceMonitor.getGeofenceEntered()
                .filter(location -> !location.isPresent())
                .withLatestFrom(stage, (location, current) -> current)
                .filter(current -> current == Stage.ACTIVATE || current == Stage.TERMS)
                .map(current -> View.INVISIBLE);

        onboardingComplete = activation.filter(success -> success)
                .map(success -> (Object) success);
    }

    private OnboardingState stateFor(Context context, Stage stage) {
        switch (stage) {
            case NO_LOCATION:
                return message(R.string.sns_onboarding_no_location_title, R.string.sns_onboarding_no_location_message,
                        null, new StringResourceAccessor(R.string.sns_onboarding_close),
                        null, null, null);
            case UPDATE_APP:
                return message(R.string.sns_onboarding_update_title, R.string.sns_onboarding_update_message,
                        new StringResourceAccessor(R.string.sns_onboarding_not_now), new StringResourceAccessor(R.string.sns_onboarding_update),
                        null, null, null);
            case TERMS:
                return message(R.string.sns_onboarding_terms_title, R.string.sns_onboarding_terms_message,
                        new StringResourceAccessor(R.string.sns_onboarding_decline), new StringResourceAccessor(R.string.sns_onboarding_agree),
                        Analytics.Screen.SNS_TERMS_AND_CONDITIONS,
                        Analytics.Action.SNS_TERMS_AND_CONDITIONS_DECLINE, Analytics.Action.SNS_TERMS_AND_CONDITIONS_AGREE);
            case ACTIVATING:
                return new OnboardingState(R.layout.view_shop_scan_in_progress, null, null,
                        new OnboardingState.ReplaceText[]{
                                new OnboardingState.ReplaceText(R.id.shop_scan_inprogress_action, new StringResourceAccessor(R.string.sns_onboarding_activating))
                        },
                        null, null, null);
            case ACTIVATE:
            default:
                String storeBanner = context.getString(onboardingBanner.getDisplayNameResId());
                String accountBanner = context.getString((loginBanner != null ? loginBanner : onboardingBanner).getDisplayNameResId());
                return new OnboardingState(R.layout.view_shop_scan_boarding_initial,
                        new StringResourceAccessor(R.string.sns_onboarding_not_now), new StringResourceAccessor(R.string.sns_onboarding_get_started),
                        new OnboardingState.ReplaceText[]{
                                new OnboardingState.ReplaceText(R.id.stage_one_tv_2,
                                        new StringResourceAccessor(R.string.sns_onboarding_activate_message, storeBanner, accountBanner))
                        },
                        Analytics.Screen.SNS_ACTIVATE,
                        Analytics.Action.SNS_ACTIVATE_CANCEL, Analytics.Action.SNS_ACTIVATE_GET_STARTED);
        }
    }

    private static OnboardingState message(int titleResId, int messageResId,
                                           StringResourceAccessor startButtonTitle, StringResourceAccessor endButtonTitle,
                                           Analytics.Screen screen, Analytics.Action startAction, Analytics.Action endAction) {
        return new OnboardingState(R.layout.view_shop_scan_onboarding_message, startButtonTitle, endButtonTitle,
                new OnboardingState.ReplaceText[]{
                        new OnboardingState.ReplaceText(R.id.onboarding_title, new StringResourceAccessor(titleResId)),
                        new OnboardingState.ReplaceText(R.id.onboarding_message, new StringResourceAccessor(messageResId))
                },
                screen, startAction, endAction);
    }

    public Observable<OnboardingState> getCurrentStage() {
        return currentStage;
    }

    public Observable<Object> getShowTerms() {
        return showTerms;
    }

    public Observable<Object> getOnboardingComplete() {
        return onboardingComplete;
    }

    public Observable<Object> getDismiss() {
        return dismiss;
    }

    public Observable<Object> getUpdateApp() {
        return updateApp;
    }

    public Observable<Integer> getChangeVisibility() {
        return changeVisibility;
    }
}
