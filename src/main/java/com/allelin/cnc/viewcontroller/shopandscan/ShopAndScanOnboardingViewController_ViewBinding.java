/*
 * Looks up the onboarding screen's blur view, camera and start button by id and assigns them to
 * the controller's fields. It fails if any view is missing or has another type. unbind clears the
 * fields again.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

import eightbitlab.com.blurview.BlurView;

public class ShopAndScanOnboardingViewController_ViewBinding implements Unbinder {
  private ShopAndScanOnboardingViewController target;

  @UiThread
  public ShopAndScanOnboardingViewController_ViewBinding(
      ShopAndScanOnboardingViewController target, View source) {
    this.target = target;

    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", BarcodeView.class);
    target.startShopping = Utils.findRequiredViewAsType(source, R.id.ss_start_shopping, "field 'startShopping'", LDButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAndScanOnboardingViewController target = this.target;
    // Clearing target on the first unbind makes any second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurView = null;
    target.camera = null;
    target.startShopping = null;
  }
}
