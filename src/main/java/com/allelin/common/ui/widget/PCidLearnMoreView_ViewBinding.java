/*
 * Connects a PCidLearnMoreView to its layout by finding the required explanation text view and the
 * root view, and routes root clicks through a debouncing listener to rootClicked. unbind reverses
 * this once and throws if called again.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PCidLearnMoreView_ViewBinding implements Unbinder {
  private PCidLearnMoreView target;

  /**
   * Kept so that unbind can remove the click listener from the root view.
   */
  private View view7f0a0617;

  public PCidLearnMoreView_ViewBinding(PCidLearnMoreView target) {
    this(target, target);
  }

  public PCidLearnMoreView_ViewBinding(final PCidLearnMoreView target, View source) {
    this.target = target;

    View view;
    target.pcidExplanation = Utils.findRequiredViewAsType(source, R.id.pcid_explanation, "field 'pcidExplanation'", LDTextView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'rootClicked'");
    view7f0a0617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PCidLearnMoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcidExplanation = null;

    view7f0a0617.setOnClickListener(null);
    view7f0a0617 = null;
  }
}
