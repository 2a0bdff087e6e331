/*
 * Binds the toolbar, background image and tab layout of an LDAppBarTabLayout to its fields. The
 * constructor looks up each view by id in the source view and fails if one is missing or has the
 * wrong type; the one-argument form searches the target itself. unbind nulls all three fields and
 * may run only once.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public class LDAppBarTabLayout_ViewBinding implements Unbinder {
  private LDAppBarTabLayout target;

  public LDAppBarTabLayout_ViewBinding(LDAppBarTabLayout target) {
    this(target, target);
  }

  public LDAppBarTabLayout_ViewBinding(LDAppBarTabLayout target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LDToolbar.class);
    target.appBarBackgroundImage = Utils.findRequiredViewAsType(source, R.id.app_bar_image, "field 'appBarBackgroundImage'", AppCompatImageView.class);
    target.appBarTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'appBarTabLayout'", LDTabLayout.class);
  }

  @Override
  public void unbind() {
    LDAppBarTabLayout target = this.target;
    // A second call throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarBackgroundImage = null;
    target.appBarTabLayout = null;
  }
}
