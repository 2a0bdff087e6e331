/*
 * Connects a ShopAndScanOnboardingView to its end button, start button and onboarding content
 * frame by looking each one up by id. unbind clears those fields again.
 */
package com.allelin.common.view.shopandscan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class ShopAndScanOnboardingView_ViewBinding implements Unbinder {
  private ShopAndScanOnboardingView target;

  @UiThread
  public ShopAndScanOnboardingView_ViewBinding(ShopAndScanOnboardingView target) {
    // Uses the view itself as the root to search for its child views.
    this(target, target);
  }

  @UiThread
  public ShopAndScanOnboardingView_ViewBinding(ShopAndScanOnboardingView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout that drops one of these views fails here.
    target.endButton = Utils.findRequiredViewAsType(source, R.id.end_button, "field 'endButton'", Button.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", Button.class);
    target.onboardingContent = Utils.findRequiredViewAsType(source, R.id.onboarding_content, "field 'onboardingContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAndScanOnboardingView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endButton = null;
    target.startButton = null;
    target.onboardingContent = null;
  }
}
