/*
 * Binds the toolbar and the extended layout of an LDAppBarSearchLayout to its fields by id.
 * Binding fails if either view is missing, or if the toolbar is not an LDToolbarSearch. unbind
 * clears both fields and drops the target, and calling it a second time throws.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;

public class LDAppBarSearchLayout_ViewBinding implements Unbinder {
  private LDAppBarSearchLayout target;

  public LDAppBarSearchLayout_ViewBinding(LDAppBarSearchLayout target) {
    this(target, target);
  }

  public LDAppBarSearchLayout_ViewBinding(LDAppBarSearchLayout target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LDToolbarSearch.class);
    target.filterLayout = Utils.findRequiredView(source, R.id.extended_layout, "field 'filterLayout'");
  }

  @Override
  public void unbind() {
    LDAppBarSearchLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.filterLayout = null;
  }
}
