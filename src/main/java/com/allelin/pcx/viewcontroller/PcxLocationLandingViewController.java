/*
 * Drives a landing screen where the user picks a province and a store, can use the current
 * location, and then starts shopping. onCreate binds the views, builds shared click streams for
 * the two buttons, and then hands this controller to the view model, which reads those streams
 * through the interface getters. Each onStart subscribes the view model's region, banner, enable,
 * login and loading streams to UI updates, logs button clicks to analytics, and opens the province
 * or banner pickers. getAutomaticLocation emits only if fine location permission is already
 * granted.
 */
package com.allelin.pcx.viewcontroller;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.pcid.login.PCIDLoginWebViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.pcx.ui.widget.PcxSelectableItem;
import com.allelin.pcx.ui.widget.PcxToolbar;
import com.allelin.pcx.viewinterfaces.IPcxLocationLandingViewController;
import com.allelin.pcx.viewmodel.PcxLocationLandingViewModel;
import com.allelin.pcxcore.LocaleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class PcxLocationLandingViewController extends ToolBarViewController<PcxToolbar> implements IPcxLocationLandingViewController  {

	@BindView(R.id.btn_pcx_landing_use_location) Button useLocationButton;
	@BindView(R.id.btn_pcx_locator_cta) Button startShoppingCta;
	@BindView(R.id.pcx_selectable_location_landing_select_province) PcxSelectableItem provinceSelector;
	@BindView(R.id.pcx_selectable_location_landing_select_store) PcxSelectableItem bannerSelector;
	@BindView(R.id.progress_bar_use_location) ProgressBar locationProgress;

	/**
	 * Null until onCreate assigns them; the view model is initialized after that, so it never
	 * reads them as null.
	 */
	Observable<Unit> useCurrentLocationClick;
	Observable<Unit> startShoppingClick;
	/**
	 * Set from the app component during field initialization, before the constructor runs.
	 */
	PcxLocationLandingViewModel viewModel = LDApp.getAppComponent().createPcxLocationLandingViewModel();

	public PcxLocationLandingViewController(Context context) {
		super(context);
	}

	public PcxSelectableItem getProvinceSelector() {
		return provinceSelector;
	}

	public PcxSelectableItem getBannerSelector() {
		return bannerSelector;
	}

	@Override public Observable<Unit> getUseCurrentLocationClick() {
		return useCurrentLocationClick;
	}

	@Override public Observable<Unit> getStartShoppingClick() {
		return startShoppingClick;
	}

	@Override public void onCreate(Context context, View view) {
		super.onCreate(context, view);
		ButterKnife.bind(this, view);
		// RxView.clicks installs a single click listener, so share lets the view model and the
		// analytics tracking below use the same listener.
		useCurrentLocationClick = RxView.clicks(useLocationButton).share();
		startShoppingClick = RxView.clicks(startShoppingCta).share();
		viewModel.init(this);
	}

	@Override public void onStart() {
		super.onStart();
		bind();
	}

	private void bind() {
		// Analytics calls run on the computation scheduler, not the main thread.
		useCurrentLocationClick
				.compose(bindOnScheduler(
						(u) -> analyticsManager.trackAction(Analytics.Action.PCX_USE_CURRENT_LOCATION), Schedulers.computation())
				).subscribe();

		startShoppingClick
				.compose(bindOnScheduler(
						(u) -> analyticsManager.trackAction(Analytics.Action.PCX_START_SHOPPING), Schedulers.computation())
				).subscribe();

		// Regions.None is ignored, so the banner selector stays as it is until a real region
		// arrives; then it is enabled.
		viewModel.getRegionObservable()
				.filter(it -> it != LocaleUtils.Regions.None)
				.compose(bindOnMainThread(r -> {
					provinceSelector.setItemLabel(r.getPrettyPrint());
					bannerSelector.setEnabled(true);
				})).subscribe();

		// Shared so the two filters below both read from one upstream subscription.
		final Observable<Banner> bannerObservable = viewModel.getBannerObservable().share();

		// A real banner is shown as its logo, aligned to the start.
		bannerObservable
				.filter(banner -> banner != Banner.NONE)
				.compose(bindOnMainThread(b -> {
					bannerSelector.setItemDrawable(b.getLogoResId());
					bannerSelector.setDrawableAlignment(Gravity.START);
				})).subscribe();

		// Banner.NONE shows the "select store" prompt text instead of a logo.
		bannerObservable
				.filter(banner -> banner == Banner.NONE)
				.compose(bindOnMainThread(banner -> {
					bannerSelector.setItemLabel(getContext().getResources().getString(com.allelin.pcx.R.string.pcx_favourite_store_select_store));
				})).subscribe();

		provinceSelector.getClicks()
				.compose(bindOnMainThread(unit -> ViewControllerUtils.getNavigationViewController(this).present(
						new PcxProvinceSelectionViewController(getContext(), false), ViewControllerAnimation.Default.INSTANCE, null)))
				.subscribe();

		// Opened with inAppChange false, so the picker hides its province button, shows Back, and
		// logs the choose-banner screen.
		bannerSelector.getClicks()
				.compose(bindOnMainThread(unit -> ViewControllerUtils.getNavigationViewController(this).present(
						new PcxBannerSelectionViewController(getContext(), false), ViewControllerAnimation.Default.INSTANCE, null)))
				.subscribe();

		// distinctUntilChanged skips repeated values, so the button's enabled state is set only
		// when it changes.
		viewModel.getEnableNextObservable()
				.distinctUntilChanged()
				.compose(bindOnMainThread(startShoppingCta::setEnabled))
				.subscribe();

		// The emitted value is not used; each emission presents a new login screen.
		viewModel.getShowLogin()
				.map(pcid -> new PCIDLoginWebViewController(getContext()))
				.compose(bindOnMainThread(it -> ViewControllerUtils.getNavigationViewController(this).present(
						it, ViewControllerAnimation.Default.INSTANCE, null)))
				.subscribe();

		viewModel.getLocationLoadingAsObservable()
				.compose(bindOnMainThread(isLoading -> {
					// INVISIBLE keeps the button's space in the layout while the progress bar
					// shows, and GONE removes the progress bar entirely when loading stops.
					useLocationButton.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
					locationProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
				})).subscribe();


	}

	@Override public ToolbarButton getPrimaryButton() {
		return ToolbarButton.Back;
	}

	@Override public ToolbarButton getSecondaryButton() {
		return ToolbarButton.None;
	}

	@Override public void trackPageView() {
		analyticsManager.setMainScreen(Analytics.Screen.PCX_SHOP_YOUR_STORE, false);
		analyticsManager.trackPageView();
	}

	/**
	 * isGranted only checks the current state and does not ask for permission. The result emits
	 * true once when granted; otherwise the stream completes empty.
	 */
	@Override public Observable<Object> getAutomaticLocation() {
		return Observable.just(new RxPermissions(getActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
				.filter(isGranted -> isGranted)
				.map(granted -> granted);
	}

	@Override public int getLayoutResId() {
		return R.layout.view_controller_pcx_location_landing;
	}

	@Override public int getStatusBarColor() {
		return R.color.pcx_status_bar_color;
	}
}
