/*
 * Fills the three popover-related fields of a MainNavigationViewController by looking up views by
 * id in a source view, and findRequiredView fails when a view is missing or has the wrong type.
 * unbind sets those fields back to null and can run only once.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class MainNavigationViewController_ViewBinding implements Unbinder {
  private MainNavigationViewController target;

  public MainNavigationViewController_ViewBinding(MainNavigationViewController target, View source) {
    this.target = target;

    target.popoverContent = Utils.findRequiredViewAsType(source, R.id.popover_content, "field 'popoverContent'", FrameLayout.class);
    target.popoverDarkView = Utils.findRequiredView(source, R.id.popover_dark_tint_view, "field 'popoverDarkView'");
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_navigation_root, "field 'mainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainNavigationViewController target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popoverContent = null;
    target.popoverDarkView = null;
    target.mainLayout = null;
  }
}
