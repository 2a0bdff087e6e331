/*
 * Fills the icon, label and highlightBar fields of an LDBottomNavItemView by looking each id up in
 * a source view, and nulls them again on unbind.
 */
package com.allelin.common.ui.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.R;

public class LDBottomNavItemView_ViewBinding implements Unbinder {
  private LDBottomNavItemView target;

  public LDBottomNavItemView_ViewBinding(LDBottomNavItemView target) {
    // Uses the target itself as the view hierarchy to search.
    this(target, target);
  }

  public LDBottomNavItemView_ViewBinding(LDBottomNavItemView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is not found or the view has another
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image, "field 'icon'", LDImageView.class);
    target.label = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.label, "field 'label'", LDTextView.class);
    target.highlightBar = Utils.findRequiredView(source, com.allelin.cnc.R.id.highlight_bar, "field 'highlightBar'");
  }

  @Override
  public void unbind() {
    LDBottomNavItemView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.highlightBar = null;
  }
}
