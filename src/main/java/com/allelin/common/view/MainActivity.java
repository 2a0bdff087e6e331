/*
 * Switches the root screen of the app's navigation controller to match the session state, and ties
 * the app's background streams to this activity's lifecycle. Streams started in onStart run until
 * the STOPPED event, and those started in onResume run until PAUSED. Both groups end through
 * takeUntil on the shared lifecycleEvents subject. Most session-gated work starts only when
 * SessionManager.isProcessingPermitted() first emits a value that passes its filter. Cart errors,
 * app updates and geofence entries each turn into dialogs or popovers shown on the main thread.
 * Touch and back events go to the open deals and stepper managers first, and payment results go
 * out through two subjects.
 */
package com.allelin.common.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.view.GestureDetectorCompat;

import butterknife.ButterKnife;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;
import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;
import ca.allelin.pizazz.component.extension.DialogButton;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.GlobalErrorViewController;
import com.allelin.cnc.viewcontroller.MainNavigationViewController;
import com.allelin.cnc.viewcontroller.MainViewController;
import com.allelin.cnc.viewcontroller.StoreLocatorViewController;
import com.allelin.cnc.viewcontroller.shopandscan.ShopAndScanMainViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.AdobeAnalyticsLogger;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.NetworkErrorManager;
import com.allelin.common.api.managers.OnlineCartSessionManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.shape.IShapeManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.utils.LDDialogManager;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.IntentFactory;
import com.allelin.common.util.IntentUtils;
import com.allelin.common.util.LDErrorUtils;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.StringUtils;
import com.allelin.common.view.shopandscan.ShopAndScanOnboardingView;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.onlinecart.OnlineCartService;
import com.allelin.pcx.analytics.AnalyticsGlobalContextConfig;
import com.allelin.pcx.viewcontroller.PcxChangeBannerViewController;
import com.allelin.pcx.viewcontroller.PcxPrimerViewController;
import com.allelin.pcx.viewcontroller.SplashScreenViewController;
import com.allelin.pcxcore.StringExtKt;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FacebookAnalyticsTracker;
import com.allelin.pcxcore.analytics.trackers.FirebaseAnalyticsTracker;
import com.allelin.producttile.OpenDealsManager;
import com.allelin.producttile.OpenStepperManager;
import com.allelin.producttile.ProductTileCoordinator;
import com.allelin.producttile.models.ProductTileService;
import com.realexpayments.hpp.HPPError;
import com.realexpayments.hpp.HPPManagerListener;
import com.uber.rxdogtag.RxDogTag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.RootViewActivity;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;

import kotlin.Unit;

/**
 * Implements IMainView by handing out its own managers and context. Also acts as the payment
 * manager listener, which pushes each success or failure into a subject that other screens can
 * observe.
 */
public class MainActivity  extends RootViewActivity implements IMainView, HPPManagerListener<GlobalPaymentConsumerResponse> {

    @Inject LDDatabase database;
    @Inject OnlineCartService onlineCartService;
    @Inject OnlineCartSessionManager onlineCartSessionManager;
    @Inject RxPCIDClient pcidClient;
    @Inject ApiValuesManager apiValuesManager;
    @Inject LDRxPreferences preferences;
    @Inject LDDialogManager dialogManager;
    @Inject ApiValuesManager apiManager;
    @Inject AppModeManager appModeManager;
    @Inject ShoppingListManager shoppingListManager;
    @Inject ActiveNetworkRequestManager activeNetworkRequestManager;
    @Inject SessionManager sessionManager;
    @Inject GeofenceMonitor geofenceMonitor;
    @Inject AppInfoRepository appInfoRepository;
    @Inject GlobalLoadingSpinner globalLoadingSpinner;
    @Inject LDBannerViewManager bannerViewManager;
    @Inject CrashlyticsManager crashlyticsManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject NetworkErrorManager errorManager;
    @Inject AppUIStateLock appUIStateLock;
    @Inject DeeplinkManager deeplinkManager;
    @Inject IShapeManager shapeManager;
    @Inject CartSyncManager cartSyncManager;
    @Inject CartSyncManager cartHeartbeatService;
    @Inject AdobeAnalyticsLogger adobeLogger;
    @Inject IOnlineCartRepository onlineCartRepository;
    @Inject PcxAnalyticsController analyticsController;
    @Inject AdobeAnalyticsTracker adobeAnalyticsTracker;
    @Inject FacebookAnalyticsTracker facebookAnalyticsTracker;
    @Inject FirebaseAnalyticsTracker firebaseAnalyticsTracker;
    @Inject AnalyticsGlobalContextConfig analyticsGlobalContextConfig;
    @Inject IBannerManager bannerManager;
    @Inject ProductTileService productTileService;

    /**
     * Created lazily by onCreateViewController() with a splash screen as its root. The routing
     * switch in onStart swaps that root as the session state changes.
     */
    private MainNavigationViewController rootViewController;
    /**
     * Kept so that repeated NOT_AUTHED emissions reuse one primer. It is dropped once the user is
     * LOGGED_IN.
     */
    private PcxPrimerViewController pcxPrimerViewController;
    /**
     * Cache behind getMainViewController(). It is cleared on NOT_AUTHED and by resetRootView(), so
     * the next logged-in routing builds a fresh controller.
     */
    private MainViewController mainViewController;
    /**
     * True from the moment an update dialog is built until that dialog is dismissed. It stops a
     * second update dialog from stacking on the first.
     */
    private AtomicBoolean updateDialogShowing = new AtomicBoolean(false);
    /**
     * True while the price-too-low dialog is open. The cart error stream drops errors while it is
     * set.
     */
    private AtomicBoolean priceTooLowShowing = new AtomicBoolean(false);
    /**
     * Each emission makes the routing stream in onStart re-run its switch for the latest session
     * state.
     */
    private PublishSubject<com.allelin.common.util.Object> refreshView = PublishSubject.create();
    /**
     * PublishSubjects do not replay, so only observers subscribed when the payment result arrives
     * will receive it.
     */
    private PublishSubject<GlobalPaymentConsumerResponse> globalPaymentSuccessSubject = PublishSubject.create();
    private PublishSubject<HPPError> globalPaymentFailureSubject = PublishSubject.create();
    /**
     * Built in onCreate. It must exist before dispatchTouchEvent can be called.
     */
    private GestureDetectorCompat detector;

    /**
     * Pushed into lifecycleEvents by the matching lifecycle callbacks. No callback emits STOPPED's
     * counterpart for create or destroy.
     */
    protected enum ActivityLifecycleEvent {
        START,
        RESUME,
        PAUSED,
        STOPPED
    }

    /**
     * A BehaviorSubject replays its latest event to each new subscriber. A takeUntil(... ==
     * PAUSED) attached after PAUSED was emitted therefore ends its stream at once. This is why
     * each callback emits its own event before it builds any stream.
     */
    protected BehaviorSubject<ActivityLifecycleEvent> lifecycleEvents = BehaviorSubject.create();
    /**
     * Window in seconds for throttleFirst on the price-too-low alert.
     */
    private static final int THROTTLE_SEC = 3;

    /**
     * Requests the instance ID asynchronously. A failed task returns without doing anything, and a
     * successful one only has its token read here.
     */
    private static void setupPushNotifications() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new Instance ID token
                    task.getResult().getToken();
                });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Must come before the streams below. Otherwise the BehaviorSubject would still replay the
        // STOPPED event from the previous onStop, and each takeUntil(STOPPED) would end its stream
        // immediately.
        lifecycleEvents.onNext(ActivityLifecycleEvent.START);
        setupPushNotifications();

        // Re-registered on every start. Each product tile event is routed to
        // MainActivityExtKt.handleEvent with this activity.
        ProductTileCoordinator.Companion.init((event, coordinator) -> {
            MainActivityExtKt.handleEvent(MainActivity.this, event);
        });

        // Always clean the spinner
        globalLoadingSpinner.setVisibility(View.GONE);
        // A View may have only one parent, and addView throws if the spinner is still attached to
        // an earlier root. So it is hidden, detached from any old parent, and then added again.
        if (globalLoadingSpinner.getParent() != null) {
            ((ViewGroup) globalLoadingSpinner.getParent()).removeView(globalLoadingSpinner);
        }

        ((ViewGroup)findViewById(R.id.navigation_activity_root)).addView(globalLoadingSpinner);

        // Clearing the translucent status flag and asking the window to draw system bar
        // backgrounds lets the window itself colour the status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Kept subscribed only between start and stop. Nothing is done with its values here.
        productTileService.getBindingObservable()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();

        // Only the first permission value counts. If it does not pass filterIfTrue, geofence
        // monitoring is not started for this start cycle.
        sessionManager.isProcessingPermitted()
                .take(1)
                .compose(LDTranformers.filterIfTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isPermitted -> startOnStartProcesses())
                .subscribe();

        // Main routing stream. BLOCKED states are dropped, and so are states that arrive while the
        // UI lock is needed. Each remaining state is re-emitted once right away and then again on
        // every refreshView signal until the next state arrives, so resetRootView() can force the
        // switch below to run again for the current state. The latest app info must have emitted
        // before anything reaches the switch, because withLatestFrom drops states that arrive
        // before its first value.
        sessionManager.getSessionStateAsObservable()
                .filter(state -> state != SessionManager.SessionState.BLOCKED)
                .observeOn(Schedulers.io())
                .compose(LDTranformers.filterWithLatestFrom(appUIStateLock.isLockNeeded(), (state, isLockNeeded) -> !isLockNeeded))
                .switchMap(state -> refreshView.startWith(com.allelin.common.util.Object.NULL).map(emissionObject -> state))
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(appInfoRepository.get(), Pair::create)
                .doOnNext(pair -> {
                    // pair.first is the session state. Each case replaces the root only when it is
                    // not already of the wanted type, so the re-emissions caused by refreshView do
                    // not rebuild a screen already on display.
                    switch (pair.first) {
                        case NOT_AUTHED: {
                            // Dropping the cached main controller means that logging in again
                            // builds a new one instead of showing the previous user's screens.
                            mainViewController = null;
                            // Create the primer lazily and keep the root view if the primer is already shown
                            if (!(rootViewController.getRootViewController() instanceof PcxPrimerViewController)) {
                                if (pcxPrimerViewController == null) {
                                    pcxPrimerViewController = new PcxPrimerViewController(this);
                                }
                                rootViewController.setRootViewController(pcxPrimerViewController);
                            }
                            break;
                        }

                        case LOGGED_IN: {
                            // The primer is no longer needed once logged in. A later NOT_AUTHED
                            // creates a new one.
                            pcxPrimerViewController = null;
                            // On the banner-change screen the main controller is always rebuilt,
                            // even if the root is already a MainViewController. For example,
                            // resetRootView() on that screen pushes LOGGED_IN again and replaces
                            // the root with a new controller. Elsewhere, the cached controller is
                            // reused and only set when the root is something else.
                            if (rootViewController.getTopViewController() instanceof PcxChangeBannerViewController) {
                                rootViewController.setRootViewController(makeMainViewController());
                            } else if (!(rootViewController.getRootViewController() instanceof MainViewController)) {
                                rootViewController.setRootViewController(getMainViewController());
                            }
                            break;
                        }

                        case LOADING: {
                            // A new splash screen is created each time the state becomes LOADING
                            // from another root.
                            if (!(rootViewController.getRootViewController() instanceof SplashScreenViewController)) {
                                rootViewController.setRootViewController(new SplashScreenViewController(this));
                            }
                            break;
                        }

                        case OFFLINE: {
                            // Both the offline error screen and the shop-and-scan screen are built
                            // fresh whenever the root moves to them from another type.
                            if (!(rootViewController.getRootViewController() instanceof GlobalErrorViewController)) {
                                GlobalErrorViewController errorViewController = new GlobalErrorViewController(this);
                                rootViewController.setRootViewController(errorViewController);
                            }
                            break;
                        }

                        case SHOP_AND_SCAN: {
                            if (!(rootViewController.getRootViewController() instanceof ShopAndScanMainViewController)) {
                                ShopAndScanMainViewController viewController = new ShopAndScanMainViewController(this);
                                rootViewController.setRootViewController(viewController);
                            }
                        }
                    }
                })
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();

        // Every true from isUpdateAvailable is paired with the latest needsForceUpdate value,
        // which becomes the forcedUpdate argument. Updates that arrive before needsForceUpdate has
        // emitted are dropped by withLatestFrom.
        sessionManager.isUpdateAvailable()
                .compose(LDTranformers.filterIfTrue())
                .withLatestFrom(sessionManager.needsForceUpdate(), (isUpdateAvailable, needsForceUpdate) -> needsForceUpdate)
                .observeOn(AndroidSchedulers.mainThread())

                .doOnNext(this::requestUpgrade)
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();

        // onErrorResumeNext turns an error into a plain completion. Without it, subscribe() with
        // no error handler would pass the error to RxJava's global error handler.
        onlineCartRepository.getSync()
                .onErrorResumeNext(Observable.empty())
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();

        // The heartbeat stream is guarded the same way as the sync stream, so a failure just ends
        // it until the next start.
        onlineCartRepository.getHeartBeat()
                .onErrorResumeNext(Observable.empty())
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();

        // Ask the user whether to retry when fetching the cart fails
        onlineCartService.setGetCartFailedCallback(() -> {
            // The subject is returned at once, before the dialog is built. Because a
            // PublishSubject does not replay, the caller must subscribe before the user taps a
            // button, or the answer is lost.
            final PublishSubject<Boolean> subject = PublishSubject.create();

            // runOnUiThread lets this callback be called from any thread while the dialog is still
            // created on the main thread. The tapped button is mapped to true only for Positive,
            // meaning retry. Any other button gives false. take(1) ends the stream after the first
            // answer.
            runOnUiThread(() -> AlertDialog_ExtensionsKt.showPcExpressDialogJava(
                        new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.fetch_cart_error_modal_title)
                            .setMessage(StringExtKt.replaceAll(
                                    getString(R.string.fetch_cart_error_modal_body),
                                    new kotlin.Pair<>(getString(R.string.key_supportEmail), bannerManager.getBanner().getSupportEmail().get(MainActivity.this)))
                            )
                            .setPositiveButton(R.string.fetch_cart_error_retry_action_title, (dialog1, which) -> {})
                            .setNegativeButton(R.string.fetch_cart_error_contact_support_action_title, (dialog1, which) -> startActivity(IntentFactory.email(bannerManager.getBanner().getSupportEmail().get(MainActivity.this))))
                            .create()
                )
                    .map(button -> button == DialogButton.Positive.INSTANCE)
                    .doOnNext(b -> subject.onNext(b))
                    .take(1)
                        .subscribe());

            // The caller gets true to retry and false otherwise, once per failed fetch.
            return subject;
        });

        // start watching for changes in the cart session manager & keep them in sync
        onlineCartSessionManager.bind()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.STOPPED))
                .subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Emitting STOPPED ends every stream that onStart attached with takeUntil(STOPPED).
        lifecycleEvents.onNext(ActivityLifecycleEvent.STOPPED);
        geofenceMonitor.stop();

        // The spinner is detached here so that the next onStart can attach it to a fresh root
        // without a parent conflict.
        if (globalLoadingSpinner.getParent() != null) {
            ((ViewGroup) globalLoadingSpinner.getParent()).removeView(globalLoadingSpinner);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emitted before the streams below for the same reason as START in onStart: a replayed
        // PAUSED would end them at once.
        lifecycleEvents.onNext(ActivityLifecycleEvent.RESUME);

        // Analytics resume here and pause in onPause, so tracking only runs while the activity is
        // in the foreground.
        analyticsController.resumeAnalytics(this);

        // Deeplinks are taken from the manager only while resumed. Each one runs through
        // handleDeeplink().
        deeplinkManager.getDeeplinkAsObservable()
                .compose(handleDeeplink())
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // As in onStart, only the first permission value is read. A value that fails the filter
        // skips every resume-time process for this cycle.
        sessionManager.isProcessingPermitted()
                .take(1)
                .compose(LDTranformers.filterIfTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isPermitted -> startOnResumeProcesses())
                .subscribe();

        // The app mode setup runs once per resume and stops at the next pause.
        appModeManager.init()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        errorManager.getNetworkErrorsAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(errorData -> { })
                .doOnNext(errorData -> {
                    // The message is localised from the error data, and the code is the error
                    // type's enum name.
                    String message = LDErrorUtils.getLocalizedErrorMessage(getBaseContext(), errorData);
                    String errorCode = errorData.getErrorType().name();

                    analyticsManager.setTempTag(Analytics.TempKey.ERROR_MESSAGE, message);
                    analyticsManager.setTempTag(Analytics.TempKey.ERROR_CODE, errorCode);
                    analyticsManager.trackAction(Analytics.Action.ERROR);

                    // The same message and code are set again before API_ERROR, so both tracked
                    // actions carry them.
                    analyticsManager.setTempTag(Analytics.TempKey.ERROR_MESSAGE, message);
                    analyticsManager.setTempTag(Analytics.TempKey.ERROR_CODE, errorCode);
                    analyticsManager.trackAction(Analytics.Action.API_ERROR);
                })
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();
    }

    /**
     * Clearing the cache before signalling means a LOGGED_IN re-emission that needs a main
     * controller builds a new one. If the root is already a MainViewController and no banner
     * change is open, the screen is left as it is.
     */
    public void resetRootView() {
        mainViewController = null;
        refreshView.onNext(com.allelin.common.util.Object.NULL);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Analytics are paused before PAUSED ends the resume-time streams.
        analyticsController.pauseAnalytics();
        lifecycleEvents.onNext(ActivityLifecycleEvent.PAUSED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound first. Injection must come before every use of an injected field below.
        ButterKnife.bind(this);

        LDApp.getAppComponent().inject(this);
        // Installs RxDogTag so that errors reaching RxJava's global handler carry the location
        // where the stream was subscribed.
        RxDogTag.install();
        dialogManager.init(this);
        appUIStateLock.setLock(false);
        shapeManager.initApiGuard();

        adobeLogger.init();
        analyticsManager.init(this);
        crashlyticsManager.init();
        bannerViewManager.init();

        // Forgetting the last onboarded store on each create lets shop-and-scan onboarding show
        // again for the first geofence entered after the activity is recreated.
        preferences.removeString("sns_location_id");

        // The tracker in facebookAnalyticsTracker is added only when
        // BuildConfig.FACEBOOK_TRACKING_ENABLED is true. The Adobe and Firebase trackers are
        // always added.
        analyticsController.addAnalyticsTracker(this, adobeAnalyticsTracker);
        if (BuildConfig.FACEBOOK_TRACKING_ENABLED) {
            analyticsController.addAnalyticsTracker(this, facebookAnalyticsTracker);
        }
        analyticsController.addAnalyticsTracker(this, firebaseAnalyticsTracker);
        analyticsGlobalContextConfig.init();

        // The detector feeds flings to OpenDealsManager through GestureListener.
        detector = new GestureDetectorCompat(this, new GestureListener());
        MobileAds.initialize(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event goes to the gesture detector and both open managers before normal
        // dispatch. Their results are ignored, so they never consume the event.
        detector.onTouchEvent(event);
        OpenStepperManager.Companion.getInstance().handleTouchEvent(event);
        OpenDealsManager.Companion.getInstance().handleTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Also called for new links while the activity is running. onResume follows, and it reads
        // getIntent() for deeplinks.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A link carrying both query parameters, such as ?code=a&state=b, is passed to the PCID
        // client as a login redirect and is not stored. A link with only code, or a link with no
        // data, replaces the activity's intent instead.
        if (intent.getData() != null) {
            String authCode = intent.getData().getQueryParameter("code");
            String state = intent.getData().getQueryParameter("state");

            if (authCode != null && state != null) {
                pcidClient.handleCode(authCode, state);
            } else {
                setIntent(intent);
            }
        } else {
            setIntent(intent);
        }
    }

    public void showShopScanOnboarding(Banner groceryBanner, Banner departmentBanner) {
        // Only one popover can be open at a time, so a second onboarding request is ignored while
        // one is shown.
        if (rootViewController.isPopoverOpened()) {
            return;
        }

        ShopAndScanOnboardingView view = new ShopAndScanOnboardingView(this, groceryBanner, departmentBanner);
        rootViewController.openPopover(view);

        // The click streams end when the view detaches from the window, so a closed popover holds
        // no subscriptions.
        view.getDismiss()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(click -> rootViewController.closePopover())
                .takeUntil(RxView.detaches(view))
                .subscribe();

        view.getChangeVisibility()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(visibility -> {
                    // INVISIBLE closes the popover. Any other visibility re-opens it with the same
                    // content.
                    if (visibility.equals(View.INVISIBLE)) {
                        rootViewController.closePopover();
                    } else {
                        rootViewController.openPopover();
                    }
                })
                .takeUntil(RxView.detaches(view))
                .subscribe();

        view.getShowTerms()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(click -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(StringUtils.convertIntArrayToString(BuildConfig.TERMS_URL)))))
                .takeUntil(RxView.detaches(view))
                .subscribe();

        view.getUpdateApp()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(click -> IntentUtils.openAppStore(MainActivity.this, getPackageName()))
                .takeUntil(RxView.detaches(view))
                .subscribe();

        // take(1) ends this stream after the first completion signal, since it is not tied to
        // detach.
        view.getOnboardingComplete()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> rootViewController.closePopover())
                .subscribe();
    }

    @Override protected IViewController onCreateViewController() {

        // Built once and returned on every later call, so the routing switch always works on the
        // same navigation controller.
        if (rootViewController == null) {
            rootViewController = new MainNavigationViewController(this, new SplashScreenViewController(this));
        }

        return rootViewController;
    }

    @Override public INavigationViewController getRootViewController() {
        return rootViewController;
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    public ApiValuesManager getApiValuesManager() {
        return apiValuesManager;
    }

    public MainViewController getMainViewController() {

        // Builds the controller only when no cached one exists.
        if (mainViewController == null) {
            makeMainViewController();
        }

        return mainViewController;
    }

    public MainViewController makeMainViewController() {
        // Always builds a new controller and overwrites the cache.
        mainViewController = new MainViewController(this);
        return mainViewController;
    }

    private void requestUpgrade(boolean forcedUpdate) {
        // Returns early while any update dialog is open. The flag is cleared only by that dialog's
        // dismiss listener.
        if (updateDialogShowing.get()) {
            return;
        }

        // Open the playstore app with the current app package name inserted for update
        View.OnClickListener appStoreButton = click -> IntentUtils.openAppStore(MainActivity.this, getPackageName());

        updateDialogShowing.compareAndSet(false, true);

        // An optional update has OK and Cancel. A forced update has only OK and cannot be
        // dismissed.
        if (!forcedUpdate) {
            LDGenericDialog dialog = LDGenericDialog.builder(this)
                    .title(getString(R.string.alert_update_available_title))
                    .body(getString(R.string.alert_required_update_available_message))
                    .action(new ButtonAction(getString(R.string.alert_ok), appStoreButton))
                    .action(new ButtonAction(getString(R.string.alert_cancel), null))
                    .onDismissListener(dialogInterface -> updateDialogShowing.compareAndSet(true, false))
                    .build();

            dialog.show();
        } else {
            LDGenericDialog dialog = LDGenericDialog.builder(this)
                    .title(getString(R.string.alert_update_available_title))
                    .body(getString(R.string.alert_required_update_available_message))
                    .action(new ButtonAction(getString(R.string.alert_ok), appStoreButton))
                    .dismissible(false)
                    .onDismissListener(dialogInterface -> updateDialogShowing.compareAndSet(true, false))
                    .build();

            dialog.show();
        }
    }

    private void startOnStartProcesses() {
        // Stopped again in onStop, so monitoring runs only between start and stop.
        geofenceMonitor.start(getApplicationContext());
    }

    private void startOnResumeProcesses() {
        // Only the first authed session state is used to switch to geofence entries. Later entries
        // keep flowing until PAUSED, even if the session changes.
        sessionManager.getSessionStateAsObservable()
                .filter(SessionManager.SessionState::isAuthed)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(state -> geofenceMonitor.getGeofenceEntered())
                .doOnNext(locOptional -> {
                    // An empty value clears the saved location id. Re-entering the same store
                    // after that shows the onboarding again.
                    if (!locOptional.isPresent()) {
                        preferences.removeString("sns_location_id");
                    }
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .compose(LDTranformers.filterWithLatestFrom(
                        preferences.getString("sns_location_id"),
                        (loc, savedLocId) -> savedLocId.isEmpty() || !savedLocId.equals(loc.getLocationId())
                ))
                .compose(LDTranformers.filterWithLatestFrom(sessionManager.getSessionStateAsObservable(), (loc, state) -> state == SessionManager.SessionState.LOGGED_IN))
                .compose(LDTranformers.filterWithLatestFrom(appModeManager.getAppModeObservable(), (loc, state) -> state == AppModeManager.AppMode.CNC))
                .compose(LDTranformers.filterWithLatestFrom(sessionManager.isInStoreModeEnabled()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(loc -> preferences.setString("sns_location_id", loc.getLocationId()))
                .doOnNext(loc -> {
                    Banner groceryBanner = bannerManager.getBanner();
                    // The grocery banner is the app's current banner. The department banner comes
                    // from the entered store.
                    Banner departmentBanner = Banner.from(loc.getStoreBannerId());
                    showShopScanOnboarding(groceryBanner, departmentBanner);
                })
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // This manager instance is initialised for the heartbeat only while resumed.
        cartHeartbeatService.init()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        cartSyncManager.getDeliveryCartExceededError()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // Cart errors are ignored while in shop-and-scan mode. Errors that arrive before the mode
        // has emitted are dropped by withLatestFrom.
        CartSyncManager.getCartErrors()
                .withLatestFrom(appModeManager.isShopAndScan(), Pair::new)
                .filter(pair -> {
                    if (pair.second) {
                        return false;
                    } else {
                        List<LDError> errors = pair.first;
                        boolean illegalCartOperation = false;

                        // The dialog is shown if any error in the list has the illegal cart
                        // operation class. For example, a list holding one other error and one
                        // such error shows it.
                        for (LDError error : errors) {
                            if (LDError.ApiErrorClass.ILLEGAL_CART_OPERATION_EXCEPTION.equals(error.getErrorClass())) {
                                illegalCartOperation = true;
                            }
                        }

                        return illegalCartOperation;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(errors -> {
                    analyticsManager.trackAction(Analytics.Action.MLX_ADD_TO_CART_LOCKER_CAPACITY_EXCEEDED);

                    LDGenericDialog dialog = LDGenericDialog.builder(this)
                            .title(getString(R.string.locker_capacity_exceeded_title))
                            .body(getString(R.string.locker_capacity_exceeded_message))
                            .action(new ButtonAction(getString(R.string.locker_capacity_exceeded_positive_cta), click -> {
                                analyticsManager.trackAction(Analytics.Action.MLX_ADD_TO_CART_LOCKER_CHANGE_LOCATION);

                                StoreLocatorViewController controller = new StoreLocatorViewController(this);
                                // The store locator is presented over the current screen with a
                                // vertical cover animation.
                                rootViewController.present(controller, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                            }))
                            .action(new ButtonAction(getString(R.string.alert_ok), click -> {
                                analyticsManager.trackAction(Analytics.Action.MLX_ADD_TO_CART_LOCKER_OK);
                            }))
                            .build();

                    dialog.show();
                })
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // Alert the user when a cart error reports the price is too low while the order is already submitted
        CartSyncManager.getCartErrors()
                .filter(errors -> !priceTooLowShowing.get())
                .map(errors -> errors)
                .compose(LDTranformers.filterWithLatestFrom(
                        database.getCartManager().getCart().toObservable()
                                .compose(RxOptional.unwrap())
                                .map(cart -> cart.getStatus().equals(CartStatus.SUBMITTED) || cart.getStatus().equals(CartStatus.READY_FOR_ACTION) || cart.getStatus().equals(CartStatus.READY_FOR_PICK_UP))
                                .distinctUntilChanged()
                ))
                .map(errors -> LDList.findFirst(errors, err -> err.getErrorType().equals(LDError.ErrorType.CART_PRICE_TOO_LOW)))
                .filter(Optional::isPresent)
                .map(optional -> Unit.INSTANCE)
                // throttle so the user doesn't get this alert too many times in succession in the case of many failed requests
                .throttleFirst(THROTTLE_SEC, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> {
                    // Reached at most once per 3-second window. With errors at 0 s, 1 s and 3.5 s,
                    // and the first dialog dismissed before 3.5 s, the dialog shows at 0 s and 3.5
                    // s only.
                    priceTooLowShowing.compareAndSet(false, true);

                    LDGenericDialog dialog = LDGenericDialog.builder(this)
                            .title(getString(R.string.live_order_price_alert_title))
                            .body(getString(R.string.live_order_price_alert_message))
                            .onDismissListener(dialogInterface -> priceTooLowShowing.compareAndSet(true, false))
                            .action(new ButtonAction(getString(R.string.alert_ok), null))
                            .build();

                    dialog.show();
                })
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // Logs the activity's simple class name to Crashlytics, so crash reports show that the
        // activity was resumed.
        FirebaseCrashlytics.getInstance().log(String.format("%s Resumed", getClass().getSimpleName()));

        // Both database sync streams stay subscribed only while the activity is resumed.
        cartSyncManager.getDbSyncObservable()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        cartSyncManager.getOffLineDbSyncObservable()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        shoppingListManager.refresh()
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // Entering OFFLINE closes any open popover, such as the onboarding.
        sessionManager.getSessionStateAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(state -> state == SessionManager.SessionState.OFFLINE)
                .doOnNext(state -> rootViewController.closePopover())
                .takeUntil(lifecycleEvents.filter(event -> event == ActivityLifecycleEvent.PAUSED))
                .subscribe();

        // The current intent's link is pushed as a deeplink on each permitted resume. An Android
        // Uri that java.net.URI cannot parse is logged and skipped.
        if (getIntent() != null && getIntent().getData() != null) {
            try {
                deeplinkManager.pushDeeplink(new URI(getIntent().getData().toString()));
            } catch (URISyntaxException e) {
                LDLog.d("Deeplink exception", e);
            }
        }
    }

    @Override
    public void hppManagerCompletedWithResult(GlobalPaymentConsumerResponse globalPaymentConsumerResponse) {
        // Forwards the successful payment response to the success subject.
        globalPaymentSuccessSubject.onNext(globalPaymentConsumerResponse);
    }

    @Override
    public void hppManagerFailedWithError(HPPError hppError) {
        // Forwards the payment failure to the failure subject.
        globalPaymentFailureSubject.onNext(hppError);
    }

    @Override
    public void hppManagerCancelled() {
        // Cancellation only logs; neither subject emits.
        LDLog.d("hpp manager cancelled");
    }

    public Observable<GlobalPaymentConsumerResponse> getGlobalPaymentSuccessResponseObservable() {
        // hide() exposes the subject as a plain Observable, so callers cannot push values into it.
        return globalPaymentSuccessSubject.hide();
    }

    public Observable<HPPError> getGlobalPaymentFailureResponsebservable() {
        return globalPaymentFailureSubject.hide();
    }

    /**
     * Gives flings to OpenDealsManager. Returning true from onDown accepts the start of each
     * gesture.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return OpenDealsManager.Companion.getInstance().handleGestureEvent(event1, event2, velocityX, velocityY);
        }
    }

    @Override
    public void onBackPressed() {
        // The open deals manager is asked first. Because || short-circuits, the stepper manager is
        // asked only if deals did not handle the event. Normal back handling runs only if neither
        // did.
        if (OpenDealsManager.Companion.getInstance().handleBackEvent() ||
                OpenStepperManager.Companion.getInstance().handleBackEvent()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        // Returns this activity as the context for the view interface.
        return this;
    }
}
