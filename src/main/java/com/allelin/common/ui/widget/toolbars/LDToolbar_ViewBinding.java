/*
 * Binds LDToolbar's title, logo, both button slots and chevron by id under the source view; unbind
 * sets them all back to null, and it can do so only once.
 */
package com.allelin.common.ui.widget.toolbars;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class LDToolbar_ViewBinding implements Unbinder {
  private LDToolbar target;

  /**
   * The toolbar itself is the source, so the ids are searched for in the hierarchy that init
   * inflated into it.
   */
  public LDToolbar_ViewBinding(LDToolbar target) {
    this(target, target);
  }

  public LDToolbar_ViewBinding(LDToolbar target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", LDTextView.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'toolbarLogo'", LDImageView.class);
    target.primaryButtonLayout = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_primary_layout, "field 'primaryButtonLayout'", ViewGroup.class);
    target.secondaryButtonLayout = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_secondary_layout, "field 'secondaryButtonLayout'", ViewGroup.class);
    // The chevron is bound as a plain View, so a view of any type with that id is accepted.
    target.chevron = Utils.findRequiredView(source, R.id.chevron, "field 'chevron'");
  }

  @Override
  public void unbind() {
    LDToolbar target = this.target;
    // Once the bindings are cleared, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLogo = null;
    target.primaryButtonLayout = null;
    target.secondaryButtonLayout = null;
    target.chevron = null;
  }
}
