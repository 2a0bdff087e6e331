/*
 * Connects the booking view's five child-view fields to their layout ids and clears them on
 * unbind. The one-argument constructor uses the view itself as the search root, which matches
 * ButterKnife.bind(this) on a view that has inflated its layout into itself.
 */
package com.allelin.cnc.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class HomePageBookingView_ViewBinding implements Unbinder {
  private HomePageBookingView target;

  @UiThread
  public HomePageBookingView_ViewBinding(HomePageBookingView target) {
    this(target, target);
  }

  @UiThread
  public HomePageBookingView_ViewBinding(HomePageBookingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
    // must contain all five ids.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.booking_image, "field 'iconImage'", LDImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.booking_title, "field 'title'", LDTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.booking_sub_title, "field 'subTitle'", LDTextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.booking_primary_button, "field 'primaryButton'", LDTextView.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.booking_secondary_button, "field 'secondaryButton'", LDTextView.class);
  }

  @Override
  public void unbind() {
    HomePageBookingView target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.title = null;
    target.subTitle = null;
    target.primaryButton = null;
    target.secondaryButton = null;
  }
}
