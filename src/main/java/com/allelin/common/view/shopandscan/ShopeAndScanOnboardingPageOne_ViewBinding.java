/*
 * Connects ShopeAndScanOnboardingPageOne's storeName field to the welcome text view by id and
 * clears it again on unbind. unbind may be called only once, because a second call throws.
 */
package com.allelin.common.view.shopandscan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class ShopeAndScanOnboardingPageOne_ViewBinding implements Unbinder {
  private ShopeAndScanOnboardingPageOne target;

  @UiThread
  public ShopeAndScanOnboardingPageOne_ViewBinding(ShopeAndScanOnboardingPageOne target) {
    this(target, target);
  }

  @UiThread
  public ShopeAndScanOnboardingPageOne_ViewBinding(ShopeAndScanOnboardingPageOne target,
      View source) {
    this.target = target;

    // Throws if the view is missing from the layout or is not an LDTextView.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.stage_one_welcome, "field 'storeName'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopeAndScanOnboardingPageOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
  }
}
