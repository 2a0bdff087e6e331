/*
 * Assigns SingleCtaEmptyStateView's title, subtitle and button fields from the source view by id,
 * and throws if an id is absent or its view has another type. unbind sets them to null so the
 * bound views are no longer referenced.
 */
package com.allelin.common.ui.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public class SingleCtaEmptyStateView_ViewBinding implements Unbinder {
  private SingleCtaEmptyStateView target;

  @UiThread
  public SingleCtaEmptyStateView_ViewBinding(SingleCtaEmptyStateView target) {
    // Passing the target as its own source binds against the target's inflated children.
    this(target, target);
  }

  @UiThread
  public SingleCtaEmptyStateView_ViewBinding(SingleCtaEmptyStateView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.empty_state_title, "field 'title'", LDTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.empty_state_subtitle, "field 'subtitle'", LDTextView.class);
    target.exploreCta = Utils.findRequiredViewAsType(source, R.id.empty_state_explore_cta, "field 'exploreCta'", LDButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCtaEmptyStateView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.exploreCta = null;
  }
}
