/*
 * Connects ForYouViewController's pager and tab-layout fields to views in the inflated layout and
 * releases them again. The constructor fills both fields through a type-checked lookup by id, and
 * unbind nulls them.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDAppBarTabLayout;

public class ForYouViewController_ViewBinding implements Unbinder {
  private ForYouViewController target;

  public ForYouViewController_ViewBinding(ForYouViewController target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view with this id is absent or of
    // the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.for_you_view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarTabLayout = Utils.findRequiredViewAsType(source, R.id.for_you_tab_layout, "field 'appBarTabLayout'", LDAppBarTabLayout.class);
  }

  @Override
  public void unbind() {
    ForYouViewController target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.appBarTabLayout = null;
  }
}
