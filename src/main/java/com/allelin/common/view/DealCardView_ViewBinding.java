/*
 * Binds DealCardView's three child fields to views looked up by id in a source view, and clears
 * them again on unbind.
 */
package com.allelin.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class DealCardView_ViewBinding implements Unbinder {
  private DealCardView target;

  public DealCardView_ViewBinding(DealCardView target) {
    // The card acts as its own source, since its layout is inflated into itself.
    this(target, target);
  }

  public DealCardView_ViewBinding(DealCardView target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type; the quoted field name appears in that
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", LDTextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mainImage'", LDImageView.class);
    target.newContentImage = Utils.findRequiredViewAsType(source, R.id.item_new_deal_iv, "field 'newContentImage'", LDTextView.class);
  }

  @Override
  public void unbind() {
    DealCardView target = this.target;
    // A second unbind throws here, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainImage = null;
    target.newContentImage = null;
  }
}
