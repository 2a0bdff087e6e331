/*
 * Shows the splash screen with a version label, and on each resume initialises its view model,
 * starts its flags stream and listens for an error signal. When an error is signalled, a global
 * error controller is presented with a slide-from-top animation if a navigation controller is
 * found.
 */
package com.allelin.pcx.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewcontroller.GlobalErrorViewController;
import com.allelin.common.LDApp;
import com.allelin.pcx.viewmodel.SplashScreenViewModel;
import com.allelin.pcxcore.PcxViewControllerAnimations;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class SplashScreenViewController extends BaseViewController {

  @BindView(R.id.app_version)
  TextView appVersion;


  private SplashScreenViewModel viewModel = LDApp.getAppComponent().createSplashScreenViewModel();

  public SplashScreenViewController(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);
    // Formatting with a single "%s" returns the literal unchanged.
    appVersion.setText(String.format("%s", "3.1.4 (296)"));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Init and both subscriptions repeat on every resume, not once per creation.
    viewModel.init();
    // Subscribed with no handlers, so only the stream's own side effects matter and its values are
    // discarded.
    viewModel.getAdobeFlags().subscribe();

    viewModel.getShowErrorView()
        .compose(bindOnMainThread(aVoid -> showErrorView())).subscribe();
  }

  private void showErrorView() {
    INavigationViewController navigationViewController =
            ViewControllerUtils.getNavigationViewController(this);
    // Without a navigation controller the error view is not shown.
    if (navigationViewController != null) {
      navigationViewController.present(new GlobalErrorViewController(getContext()),
              PcxViewControllerAnimations.getSlideTop(), null);
    }
  }


  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_splash_screen;
  }

  @Override
  public int getStatusBarColor() {
    return R.color.pcx_status_bar_color;
  }
}
