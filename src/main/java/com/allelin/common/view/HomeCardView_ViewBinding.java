/*
 * Binds HomeCardView's title, CTA and end-image fields to views found by id in a source view, and
 * nulls them on unbind.
 */
package com.allelin.common.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class HomeCardView_ViewBinding implements Unbinder {
  private HomeCardView target;

  public HomeCardView_ViewBinding(HomeCardView target) {
    // The card is its own source because its layout is inflated into itself.
    this(target, target);
  }

  public HomeCardView_ViewBinding(HomeCardView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_home_card_title, "field 'title'", LDTextView.class);
    target.cta = Utils.findRequiredViewAsType(source, R.id.tv_home_card_cta, "field 'cta'", LDTextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.iv_home_card_end_image, "field 'mainImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCardView target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cta = null;
    target.mainImage = null;
  }
}
