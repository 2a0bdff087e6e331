/*
 * Base for screens that takes its dependencies from the app component in onCreate and logs each
 * lifecycle step as a Crashlytics breadcrumb. On every resume it ties a global loading spinner to
 * network activity, refreshes the options menu, toolbar and status bar colour, and sets the soft
 * input mode. It also tracks page views two ways: keys from getPageViewKeyObservable and the older
 * Analytics.Screen path. Subclasses change behaviour by overriding the hook methods, and menu
 * selections are re-emitted through menuItemSelectedObs.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allelin.analytics.Analytics;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.managers.ActiveNetworkRequestManager;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.view.GlobalLoadingSpinner;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.IViewControllerPageViewTracker;
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import teldara.rx_and_view_controller.RxViewController;

import kotlin.Unit;

@Deprecated
public abstract class BaseViewController
        extends RxViewController
        implements IUIConfigViewController,
                   IViewControllerPageViewTracker {
    private final PublishSubject<MenuItem> menuItemSelectedSubject = PublishSubject.create();

    /**
     * Callers get the hidden view of the subject, so only menuItemSelected can emit into it.
     */
    public final Observable<MenuItem> menuItemSelectedObs = menuItemSelectedSubject.hide();

    @Inject
    protected AnalyticsManager analyticsManager;

    @Inject
    protected AppModeManager appModeManager;

    @Inject
    protected PcxPageViewAnalyticsController pageViewAnalyticsController;

    @Inject
    protected IBannerManager bannerManager;

    @Inject
    protected DeeplinkManager deeplinkManager;

    @Inject
    GlobalLoadingSpinner globalLoadingSpinner;

    @Inject
    ActiveNetworkRequestManager requestManager;

    public BaseViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // Injection happens here, so every injected field is null until onCreate runs. Later code
        // null-checks requestManager, analyticsManager and globalLoadingSpinner.
        LDApp.getAppComponent().inject(this);

        FirebaseCrashlytics.getInstance().log(String.format("%s Created", this.getClass().getSimpleName()));
    }

    /**
     * Returns a colour resource id from the current banner's UI config. onResume resolves it with
     * getColor, so overrides must also return a resource id.
     */
    public int getStatusBarColor() {
        return LDApp.getAppComponent()
                    .getBannerManager()
                    .getBanner()
                    .getUiConfig()
                    .getStatusBarColor();
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseCrashlytics.getInstance().log(String.format("%s Started", this.getClass().getSimpleName()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner shows only when the network is active and isActivityIndicatorEnabled is
        // true. For example, active=true with the default false maps to false, which keeps the
        // spinner GONE. distinctUntilChanged drops repeated network states.
        if (requestManager != null) {
            requestManager.isNetworkActive()
                          .distinctUntilChanged()
                          .map(active -> active && isActivityIndicatorEnabled())
                          .compose(bindOnMainThread(this::onNetworkIsActive))
                          .subscribe();
        }

        // Forces the activity to rebuild its options menu, so createMenu runs again for this
        // screen.
        getActivity().invalidateOptionsMenu();

        setupToolbar();

        StatusBar.setStatusBarColor(getActivity(), getView(null), getContext().getColor(getStatusBarColor()));

        // Each page view key becomes a PageView on the computation scheduler and is tracked there.
        // The default getPageViewKeyObservable is empty, so nothing is tracked unless a subclass
        // supplies keys.
        getPageViewKeyObservable().observeOn(Schedulers.computation())
                                  .map(key -> new PcxAnalyticsComponent.PageView(key, null, false))
                                  .doOnNext(pageViewAnalyticsController::trackPageView)
                                  .compose(bindToLifecycle())
                                  .subscribe();

        trackPageView();

        getActivity().getWindow().setSoftInputMode(getSoftInputMode());

        FirebaseCrashlytics.getInstance().log(String.format("%s Resumed", this.getClass().getSimpleName()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner on pause so it is not left showing for a screen that is no longer in
        // front.
        onNetworkIsActive(false);
        FirebaseCrashlytics.getInstance().log(String.format("%s Paused", this.getClass().getSimpleName()));
    }

    @Override
    public void onStop() {
        super.onStop();

        FirebaseCrashlytics.getInstance().log(String.format("%s Stopped", this.getClass().getSimpleName()));
    }

    /**
     * Returns Unit so it can be passed as a Kotlin-style function reference. The visibility is set
     * only when it differs from the current one.
     */
    protected Unit onNetworkIsActive(boolean active) {

        int visibility = active ? View.VISIBLE : View.GONE;

        if (globalLoadingSpinner != null && globalLoadingSpinner.getVisibility() != visibility) {
            globalLoadingSpinner.setVisibility(visibility);
        }

        return Unit.INSTANCE;
    }

    public void setupToolbar() {
        // no op
    }

    @Deprecated
    public void trackPageView() {
        // Tracking is skipped when the screen is UNSET, which is the default, so only subclasses
        // that override getAnalyticsScreen record views here.
        if (analyticsManager != null && getAnalyticsScreen() != Analytics.Screen.UNSET) {
            analyticsManager.setMainScreen(getAnalyticsScreen());
            analyticsManager.trackPageView();
        }
    }

    @Deprecated
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.UNSET;
    }

    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    public boolean createMenu(Menu menu) {
        return super.createMenu(menu);
    }

    @Override
    public boolean menuItemSelected(MenuItem item) {
        // Subscribers see the item before the superclass handles it, and the superclass result is
        // what gets returned.
        menuItemSelectedSubject.onNext(item);
        return super.menuItemSelected(item);
    }

    @Override
    public Observable<IAnalyticsKey> getPageViewKeyObservable() {
        return Observable.empty();
    }

    public <T> ObservableTransformer<T, T> bindOnScheduler(Consumer<T> action, Scheduler scheduler) {
        // observeOn comes before doOnNext, so the action runs on the given scheduler. The chain is
        // then bound to the lifecycle, and the caller still has to subscribe.
        return observable -> observable.observeOn(scheduler).doOnNext(action).compose(bindToLifecycle());
    }

    public boolean isActivityIndicatorEnabled() {
        return false;
    }

}
