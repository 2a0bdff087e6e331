/*
 * Shows a home-page booking card whose text, icon and buttons come from an injected view model,
 * and routes button taps to order, cart or dialer screens. The constructors only inject, inflate
 * and bind views. bind wires every stream and must be called with the hosting view controller
 * before the card updates or reacts. Each pipeline is composed with that controller's
 * bindToLifecycle. Taps are combined with the model's latest values, so a tap that comes before a
 * needed value has been emitted is ignored.
 */
package com.allelin.cnc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.LiveCartViewController;
import com.allelin.cnc.viewcontroller.LiveOrderViewController;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.IntentFactory;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.view.HomePageBookingViewModel;
import com.allelin.pcx.cart.MarketplaceCartViewController;
import com.allelin.pcxcore.ViewControllerExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import teldara.rx_and_view_controller.RxViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class HomePageBookingView extends FrameLayout {

    @BindView(R.id.booking_title)
    protected LDTextView title;
    @BindView(R.id.booking_sub_title)
    protected LDTextView subTitle;
    @BindView(R.id.booking_image)
    protected LDImageView iconImage;
    @BindView(R.id.booking_primary_button)
    protected LDTextView primaryButton;
    @BindView(R.id.booking_secondary_button)
    protected LDTextView secondaryButton;

    @Inject
    protected HomePageBookingViewModel viewModel;
    @Inject
    protected AnalyticsManager analyticsManager;

    private Observable<Unit> primaryButtonClickedAsObservable;
    private Observable<Unit> secondaryButtonClickedAsObservable;

    public HomePageBookingView(Context context) {
        super(context);

        init();
    }

    public HomePageBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HomePageBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LDApp.getAppComponent().inject(this);

        // The layout must be inflated into this view before ButterKnife.bind, which looks the
        // child views up inside it and throws if a required one is absent.
        inflate(getContext(), R.layout.view_home_page_booking, this);

        ButterKnife.bind(this);
    }

    public void bind(RxViewController viewController) {
        // RxView.clicks sets a single click listener, so a second plain subscription would replace
        // the first. share lets both primary-button pipelines see each tap.
        primaryButtonClickedAsObservable = RxView.clicks(primaryButton).share();
        secondaryButtonClickedAsObservable = RxView.clicks(secondaryButton).share();

        viewModel.init(this.getContext());

        // These streams are observed on the main thread because each one writes to a view.
        viewModel.getTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(string -> title.setText(string))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        viewModel.getSubtitle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(string -> subTitle.setText(string))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        viewModel.getPrimaryButtonTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(string -> primaryButton.setText(string))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        // true shows the secondary button; false removes it from layout with GONE.
        viewModel.getSecondaryButtonVisibility()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(visible -> secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        viewModel.getSecondaryButtonTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(string -> secondaryButton.setText(string))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        viewModel.getIconResourceId()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(id -> iconImage.setImageResource(id))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        // Taps while the order cannot be edited open the live order screen. pair.first is the
        // canEditOrder flag, which is always false at this point, and pair.second is the latest
        // order number.
        primaryButtonClickedAsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(viewModel.getCanEditOrder(), (unit, canEditOrder) -> canEditOrder)
                .filter(canEditOrder -> !canEditOrder)
                .withLatestFrom(viewModel.getOrderNumber(), Pair::new)
                .doOnNext(pair -> {
                    LiveOrderViewController vC =
                            new LiveOrderViewController(getContext(), false,
                                    pair.first, pair.second, false);

                    // The navigation controller is looked up on each tap. After that the primary
                    // analytic action is tracked; if that action has not been emitted yet, the
                    // screen still opens but nothing is tracked.
                    ViewControllerUtils.getNavigationViewController(viewController)
                            .present(vC, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                })
                .withLatestFrom(viewModel.getPrimaryAnalyticAction(), (pair, action) -> action)
                .doOnNext(action -> analyticsManager.trackAction(action))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        // Each tap reaches both primary pipelines, and the opposite filters on the edit flag route
        // it to the order screen or to a cart screen.
        primaryButtonClickedAsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(viewModel.getCanEditOrder(), (unit, canEditOrder) -> canEditOrder)
                .filter(canEditOrder -> canEditOrder)
                .doOnNext(canEditOrder -> {
                    // The marketplace cart experiment flag is read at tap time. When it is active,
                    // the marketplace cart is presented from the root presentable controller;
                    // otherwise the live cart is presented from the navigation controller.
                    if (LDRxPreferences.instance.getExperience(AdobeTargetFlag.MARKET_PLACE_CART_UI).getActive()) {
                        MarketplaceCartViewController vc = new MarketplaceCartViewController(getContext());
                        ViewControllerExtKt.getRootPresentableViewController(viewController)
                                .present(vc, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                    } else {
                        LiveCartViewController vC = new LiveCartViewController(getContext(), false);
                        ViewControllerUtils.getNavigationViewController(viewController)
                                .present(vC, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                    }
                })
                .withLatestFrom(viewModel.getPrimaryAnalyticAction(), (canEditOrder, action) -> action)
                .doOnNext(action -> analyticsManager.trackAction(action))
                .compose(viewController.bindToLifecycle())
                .subscribe();

        // Secondary taps first track the secondary action with the phone number and then open the
        // dialer for that number. A tap that comes before both values have been emitted is
        // dropped.
        secondaryButtonClickedAsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(viewModel.getPhoneNumber(), (unit, phone) -> phone)
                .withLatestFrom(viewModel.getSecondaryAnalyticAction(), Pair::new)
                .doOnNext(pair -> analyticsManager.trackAction(pair.second, pair.first))
                .doOnNext(pair -> viewController.getContext().startActivity(IntentFactory.dial(pair.first)))
                .compose(viewController.bindToLifecycle())
                .subscribe();
    }
}
