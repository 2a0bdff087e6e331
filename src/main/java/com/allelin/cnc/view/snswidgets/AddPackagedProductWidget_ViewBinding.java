/*
 * Connects AddPackagedProductWidget's annotated fields to the views of its layout and later
 * disconnects them. The constructor looks up each id in a source view and stores the typed result
 * in the matching field. unbind nulls every one of those fields and may run only once per binding.
 */
package com.allelin.cnc.view.snswidgets;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

public class AddPackagedProductWidget_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AddPackagedProductWidget target;

  @UiThread
  public AddPackagedProductWidget_ViewBinding(AddPackagedProductWidget target) {
    // Uses the widget itself as the view tree to search, which is the case when a view binds
    // itself.
    this(target, target);
  }

  @UiThread
  public AddPackagedProductWidget_ViewBinding(AddPackagedProductWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view found is not of the given
    // class; the quoted field name is used in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", LDImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameView'", LDTextView.class);
    target.pricePerUnitView = Utils.findRequiredViewAsType(source, R.id.price_per_unit, "field 'pricePerUnitView'", LDTextView.class);
    target.maxItemsView = Utils.findRequiredViewAsType(source, R.id.max_items, "field 'maxItemsView'", LDTextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceView'", LDTextView.class);
    target.cartCountView = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCountView'", LDTextView.class);
    target.tileCartButton = Utils.findRequiredViewAsType(source, R.id.product_tile_cart_btn, "field 'tileCartButton'", LDButton.class);
    target.stepper = Utils.findRequiredViewAsType(source, R.id.product_tile_stepper, "field 'stepper'", ProductTileStepper.class);
    target.dealsButton = Utils.findRequiredViewAsType(source, R.id.tag_button, "field 'dealsButton'", LDImageView.class);
    target.pcoBadgeLayout = Utils.findRequiredViewAsType(source, R.id.pco_badge, "field 'pcoBadgeLayout'", PcoBadgeView.class);
    target.pcoView = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'pcoView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPackagedProductWidget target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    // After these eleven assignments the widget holds none of its bound views.
    target.imageView = null;
    target.productNameView = null;
    target.pricePerUnitView = null;
    target.maxItemsView = null;
    target.priceView = null;
    target.cartCountView = null;
    target.tileCartButton = null;
    target.stepper = null;
    target.dealsButton = null;
    target.pcoBadgeLayout = null;
    target.pcoView = null;
  }
}
