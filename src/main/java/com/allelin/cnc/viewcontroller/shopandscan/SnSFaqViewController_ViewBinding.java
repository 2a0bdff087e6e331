/*
 * Binds the FAQ list controller's section container by id and nulls it on unbind. A missing
 * container fails at lookup, and a second unbind throws IllegalStateException.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class SnSFaqViewController_ViewBinding implements Unbinder {
  private SnSFaqViewController target;

  public SnSFaqViewController_ViewBinding(SnSFaqViewController target, View source) {
    this.target = target;

    target.faqsContainer = Utils.findRequiredViewAsType(source, R.id.sns_faqs_container, "field 'faqsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SnSFaqViewController target = this.target;
    // target is nulled straight after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqsContainer = null;
  }
}
