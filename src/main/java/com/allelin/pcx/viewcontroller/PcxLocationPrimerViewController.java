/*
 * Shows a location-permission primer under a toolbar and connects its two buttons and a
 * permission-grant signal to PcxLocationPrimerViewModel, which it hands itself to in onStart. The
 * view model drives two outcomes: presenting the location landing screen, and asking for fine and
 * coarse location access through RxPermissions. A granted request is pushed into a private
 * subject, which the view model reads back through getAcceptedPermissionClickedAsObservable. The
 * click getters wrap the buttons bound in onCreate, so they only work after that bind.
 */
package com.allelin.pcx.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.LDApp;
import com.allelin.pcx.ui.widget.PcxToolbar;
import com.allelin.pcx.viewinterfaces.IPcxLocationPrimerViewController;
import com.allelin.pcx.viewmodel.PcxLocationPrimerViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class PcxLocationPrimerViewController
    extends ToolBarViewController<PcxToolbar> implements IPcxLocationPrimerViewController {

  PcxLocationPrimerViewModel viewModel = LDApp.getAppComponent().createPcxLocationPrimerViewModel();

  @BindView(R.id.pcx_location_primer_cta)
  Button positiveCta;

  @BindView(R.id.pcx_location_primer_negative_cta)
  Button negativeCta;


  /**
   * A PublishSubject only delivers to observers already subscribed, so a grant pushed before the
   * view model subscribes reaches no one.
   */
  private PublishSubject<Object> acceptPermissionSubject = PublishSubject.create();

  public PcxLocationPrimerViewController(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Init runs before the view model's streams are subscribed, and it receives this controller as
    // the source of the button and grant events.
    viewModel.init(this);
    // Each landing-view event presents a new PcxLocationLandingViewController on the navigation
    // controller with the default animation.
    viewModel.getShowPcxLandingView()
        .compose(bindOnMainThread((b) -> ViewControllerUtils.getNavigationViewController(this)
            .present(new PcxLocationLandingViewController(getContext()),
                ViewControllerAnimation.Default.INSTANCE, null)))
        .subscribe();

    // Only a granted permission request is forwarded to the view model
    viewModel.getShowLocationPermissionDialog().flatMap((unit) -> new RxPermissions(getActivity())
        .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        .filter((b) -> {
          // For several permissions RxPermissions emits one boolean that is true only if every one
          // was granted, so fine granted but coarse denied gives false and nothing is forwarded.
          return b;
        }).doOnNext((b) -> acceptPermissionSubject.onNext(com.allelin.common.util.Object.NULL)))
        .compose(bindToLifecycle()).subscribe();
  }

  @Override
  public Observable<Unit> getPositiveCtaClickedAsObservable() {
    return RxView.clicks(positiveCta);
  }

  @Override
  public Observable<Unit> getNegativeCtaClickedAsObservable() {
    return RxView.clicks(negativeCta);
  }

  @Override
  public Observable<Object> getAcceptedPermissionClickedAsObservable() {
    // hide() exposes the subject only as an Observable, so callers can read grants but cannot push
    // into it.
    return acceptPermissionSubject.hide();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_pcx_location_primer;
  }

  @Override
  public int getStatusBarColor() {
    return R.color.pcx_status_bar_color;
  }

}
