/*
 * Sets SplashScreenViewController's version label to the TextView with that id under the given
 * root, and clears it in unbind.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class SplashScreenViewController_ViewBinding implements Unbinder {
  private SplashScreenViewController target;

  public SplashScreenViewController_ViewBinding(SplashScreenViewController target, View source) {
    this.target = target;

    target.appVersion =
        Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenViewController target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
  }
}
