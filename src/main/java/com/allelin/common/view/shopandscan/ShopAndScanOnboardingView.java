/*
 * Custom layout that hosts a step-by-step onboarding flow driven by
 * ShopAndScanOnboardingViewModel. Each constructor obtains the view model and analytics manager
 * from the app component, then calls init. init inflates the layout, binds the buttons, shares
 * their click streams, hands this view to the view model and copies its output streams. While
 * attached to a window, the view renders each onboarding state the view model emits into the
 * content frame and passes it through the state subject. It also tracks page views and button
 * actions from that state until the view detaches.
 */
package com.allelin.common.view.shopandscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.LDTranformers;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;

public class ShopAndScanOnboardingView extends ConstraintLayout implements IShopAndScanOnboardingView {
    @BindView(R.id.onboarding_content) FrameLayout onboardingContent;
    @BindView(R.id.start_button) Button startButton;
    @BindView(R.id.end_button) Button endButton;


    ShopAndScanOnboardingViewModel viewModel;

    private AnalyticsManager analyticsManager;

    /**
     * These output streams are copied from the view model during init and returned as the same
     * references, so subscribing through these getters subscribes to the view model's streams.
     */
    private Observable<Object> showTerms;
    private Observable<Object> onboardingComplete;
    private Observable<Object> dismiss;
    private Observable<Object> updateApp;
    private Observable<Integer> changeVisibility;

    private Observable<Unit> startButtonClicks;
    private Observable<Unit> endButtonClicks;

    /**
     * Holds the state the click pipelines pair with each click. Because a BehaviorSubject starts
     * empty, clicks made before the first state are dropped by withLatestFrom and not tracked.
     */
    private BehaviorSubject<ShopAndScanOnboardingViewModel.OnboardingState> state;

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

    public ShopAndScanOnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewModel = LDApp.getAppComponent().createShopAndScanOnboardingViewModel();
        analyticsManager = LDApp.getAppComponent().getAnalyticsManager();
        state = BehaviorSubject.create();
        init();
    }

    public ShopAndScanOnboardingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewModel = LDApp.getAppComponent().createShopAndScanOnboardingViewModel();
        analyticsManager = LDApp.getAppComponent().getAnalyticsManager();
        state = BehaviorSubject.create();
        init();
    }

    /**
     * The banners reach the view model before init calls the view model's own init.
     */
    public ShopAndScanOnboardingView(Context context, Banner loginBanner, Banner onboardingBanner) {
        super(context);
        viewModel = LDApp.getAppComponent().createShopAndScanOnboardingViewModel();
        analyticsManager = LDApp.getAppComponent().getAnalyticsManager();
        state = BehaviorSubject.create();
        viewModel.setBanners(loginBanner, onboardingBanner);
        init();
    }

    /**
     * Order matters here. The buttons must be bound before their click streams are created, and
     * the click streams must exist before viewModel.init receives this view. The output getters
     * are read after that call, so they pick up whatever it set up.
     */
    private void init() {
        inflate(getContext(), R.layout.view_shop_scan_onboarding, this);
        ButterKnife.bind(this);

        // share makes every subscriber use one underlying listener per button. Without it, each
        // later subscription would install its own click listener on the button.
        startButtonClicks = RxView.clicks(startButton).share();
        endButtonClicks = RxView.clicks(endButton).share();

        viewModel.init(getContext(), this);

        showTerms = viewModel.getShowTerms();
        onboardingComplete = viewModel.getOnboardingComplete();
        dismiss = viewModel.getDismiss();
        updateApp = viewModel.getUpdateApp();
        changeVisibility = viewModel.getChangeVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // For each emitted state, the matching layout is inflated into the content frame, and the
        // button titles and text replacements are set. The state is passed to LDTranformers.bind
        // with the state subject, which the click pipelines below read from. All three
        // subscriptions end on detach, and this method creates them again on each attach.
        viewModel.getCurrentStage()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LDTranformers.bind(state))
                .doOnNext(onboardingState -> {
                    // The layout is inflated with attachToRoot false and then added by setView,
                    // which first removes the previous step's view.
                    setView(LayoutInflater.from(getContext()).inflate(onboardingState.currentViewResId, onboardingContent, false));
                    setStartButtonTitle(onboardingState.startButtonTitle);
                    setEndButtonTitle(onboardingState.endButtonTitle);

                    // Each replacement looks up its view by id inside the newly inflated content,
                    // so every viewId must exist in that state's layout as an LDTextView.
                    if(onboardingState.replaceText != null) {
                        for (int i = 0; i < onboardingState.replaceText.length; i++) {
                            ShopAndScanOnboardingViewModel.OnboardingState.ReplaceText replaceText = onboardingState.replaceText[i];
                            LDTextView ldTextView = onboardingContent.findViewById(replaceText.viewId);
                            ldTextView.setText(replaceText.text.get(getContext()));
                            ldTextView.setStringReplacements(replaceText.stringReplacements);
                        }
                    }
                })
                .filter(onboardingState -> onboardingState.trackingScreen.isPresent())
                .doOnNext(onboardingState -> trackPageView(onboardingState.trackingScreen.get()))
                .takeUntil(RxView.detaches(this))
                .subscribe();

        // Pairs each end-button click with the latest state and tracks that state's end action
        // when one is present. The start-button pipeline below does the same with the start
        // action.
        endButtonClicks
                .withLatestFrom(state, (unit, onboardingState) -> onboardingState)
                .filter(onboardingState -> onboardingState.endButtonTrackingAction.isPresent())
                .doOnNext(onboardingState -> analyticsManager.trackAction(onboardingState.endButtonTrackingAction.get()))
                .takeUntil(RxView.detaches(this))
                .subscribe();

        startButtonClicks
                .withLatestFrom(state, (unit, onboardingState) -> onboardingState)
                .filter(onboardingState -> onboardingState.startButtonTrackingAction.isPresent())
                .doOnNext(onboardingState -> analyticsManager.trackAction(onboardingState.startButtonTrackingAction.get()))
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    /**
     * A null title hides the button with GONE, so it takes no layout space. A non-null title shows
     * the button and resolves the text with this view's context.
     */
    public void setStartButtonTitle(StringResourceAccessor title) {
        startButton.setVisibility(title == null ?  View.GONE : View.VISIBLE);
        if(title != null) {
            startButton.setText(title.get(getContext()));
        }
    }

    public void setEndButtonTitle(StringResourceAccessor title) {
        endButton.setVisibility(title == null ?  View.GONE : View.VISIBLE);
        if(title != null) {
            endButton.setText(title.get(getContext()));
        }
    }

    /**
     * The content frame is cleared first, so only the current step's view is shown.
     */
    public void setView(View view) {
        onboardingContent.removeAllViews();
        onboardingContent.addView(view);
    }

    private void trackPageView(Analytics.Screen screen) {
        analyticsManager.setTemporaryScreen(screen);
        analyticsManager.trackPageView();
    }

    @Override
    public Observable<Unit> getEndButtonClicked() {
        return endButtonClicks;
    }

    @Override
    public Observable<Unit> getStartButtonClicked() {
        return startButtonClicks;
    }

    /**
     * Unlike the button getters, this returns a new, unshared click stream on each call.
     */
    @Override
    public Observable<Unit> getViewClicked() {
        return RxView.clicks(onboardingContent);
    }
}
