/*
 * Shows the primer landing screen with a call-to-action button, title and subtitle, and routes
 * taps and state through PcxPrimerViewModel. onCreate binds the views, makes one shared click
 * stream from the button and initialises the view model with this controller and an RxPermissions
 * instance. onStart then subscribes to the view model's subtitle visibility, button label and
 * destination streams, and each destination is turned into a new controller presented on the
 * navigation controller. Both the page-view screen name and the tap analytics depend on the view
 * model's first-time-login value.
 */
package com.allelin.pcx.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.pcid.login.PCIDLoginWebViewController;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewinterfaces.IPcxPrimerViewController;
import com.allelin.common.LDApp;
import com.allelin.common.util.LDTranformers;
import com.allelin.pcx.features.onboarding.OnboardingViewController;
import com.allelin.pcx.viewmodel.PcxPrimerViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class PcxPrimerViewController extends BaseViewController implements IPcxPrimerViewController {

  @BindView(R.id.btn_pcx_primer_get_started)
  Button cta;

  @BindView(R.id.tv_pcx_primer_title)
  TextView title;

  @BindView(R.id.tv_pcx_primer_subtitle)
  TextView subtitle;

  private PcxPrimerViewModel viewModel = LDApp.getAppComponent().createPcxPrimerViewModel();

  private Observable<Unit> ctaClickedObservable;

  public PcxPrimerViewController(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);
    // share() multicasts one click source to the analytics chain in bind and to subscribers of
    // getCtaClickedAsObservable; it is assigned before viewModel.init so the getter returns a
    // stream from then on.
    ctaClickedObservable = RxView.clicks(cta).share();
    viewModel.init(this, new RxPermissions(getActivity()));
  }

  @Override
  public void onStart() {
    super.onStart();
    bind();
  }

  /**
   * Runs on each onStart and subscribes afresh; withLatestFrom drops any tap that comes before
   * getIsFirstTimeLogin has emitted, and the filter keeps only taps paired with true.
   */
  public void bind() {
    // Track "get started" only for first-time logins
    ctaClickedObservable.withLatestFrom(viewModel.getIsFirstTimeLogin(),
        (unit, aBoolean) -> aBoolean).compose(LDTranformers.filterIfTrue())
        .compose(bindOnScheduler(
            aBoolean -> analyticsManager.trackAction(Analytics.Action.PCX_GET_STARTED),
            Schedulers.computation()))
        .subscribe();

    // True becomes VISIBLE and false becomes GONE, so a hidden subtitle also takes no layout
    // space.
    viewModel.getShowSubtitle().map(show -> show ? View.VISIBLE : View.GONE)
        .compose(bindOnMainThread(subtitle::setVisibility)).subscribe();

    // Each label value is resolved against the current context into the text shown on the button.
    viewModel.getPrimerCtaText().map(labelRA -> labelRA.get(getContext()))
        .compose(bindOnMainThread(cta::setText)).subscribe();

    // BANNER_SELECTION maps to the location landing screen, LOCATION_PERMISSIONS to the location
    // primer and LOGIN to the login web view.
    viewModel.getShowDestination().map(destination -> {
      switch (destination) {
        case BANNER_SELECTION:
          return new PcxLocationLandingViewController(getContext());
        case LOCATION_PERMISSIONS:
          return new PcxLocationPrimerViewController(getContext());
        case LOGIN:
          return new PCIDLoginWebViewController(getContext());
        default:
          // Any other destination value falls through to onboarding.
          return new OnboardingViewController(getContext());
      }
    }).compose(bindOnMainThread(
        viewController -> ViewControllerUtils.getNavigationViewController(this).present(viewController,
            ViewControllerAnimation.Default.INSTANCE, null)))
        .subscribe();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_pcx_primer;
  }

  @Override
  public int getStatusBarColor() {
    return R.color.pcx_status_bar_color;
  }

  @Override
  public Observable<Unit> getCtaClickedAsObservable() {
    return ctaClickedObservable;
  }

  @Override
  public void trackPageView() {
    // take(1) uses only the first login value: true reports the onboarding screen, false the
    // sign-in landing screen, and the page view is then tracked on the computation scheduler.
    viewModel.getIsFirstTimeLogin().take(1).compose(bindOnScheduler(isFirstTime -> {
      analyticsManager
          .setMainScreen(isFirstTime ? Analytics.Screen.PCX_ON_BOARDING
              : Analytics.Screen.PCX_SIGN_IN_LANDING, false);
      analyticsManager.trackPageView();
    }, Schedulers.computation())).subscribe();
  }

}
