/*
 * Connects the offline tile's three view fields to views found under a source view and clears them
 * on unbind. The one-argument constructor uses the widget itself as the source, because the widget
 * inflates its layout into itself.
 */
package com.allelin.cnc.view.snswidgets.offline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

import pco.offers.R;

public class AddProductOfflineWidget_ViewBinding implements Unbinder {
  private AddProductOfflineWidget target;

  public AddProductOfflineWidget_ViewBinding(AddProductOfflineWidget target) {
    this(target, target);
  }

  public AddProductOfflineWidget_ViewBinding(AddProductOfflineWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The title id
    // comes from pco.offers.R, while the stepper and cart button ids come from the cnc module's R,
    // matching the widget's annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LDTextView.class);
    target.stepper = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.product_tile_stepper, "field 'stepper'", ProductTileStepper.class);
    target.cartButton = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.product_tile_cart_btn, "field 'cartButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    AddProductOfflineWidget target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.stepper = null;
    target.cartButton = null;
  }
}
