/*
 * Fills and later clears the five view fields of AddWeightEmbeddedProductWidget. The constructor
 * resolves each id against a source view with a type check. unbind releases the widget's views and
 * can be called only once.
 */
package com.allelin.cnc.view.snswidgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class AddWeightEmbeddedProductWidget_ViewBinding implements Unbinder {
  private AddWeightEmbeddedProductWidget target;

  @UiThread
  public AddWeightEmbeddedProductWidget_ViewBinding(AddWeightEmbeddedProductWidget target) {
    // Searches the widget's own hierarchy for its views.
    this(target, target);
  }

  @UiThread
  public AddWeightEmbeddedProductWidget_ViewBinding(AddWeightEmbeddedProductWidget target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", LDImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameView'", LDTextView.class);
    // product_weight must be an LDTextView in the inflated layout, or construction throws.
    target.weightView = Utils.findRequiredViewAsType(source, R.id.product_weight, "field 'weightView'", LDTextView.class);
    target.pricePerUnitView = Utils.findRequiredViewAsType(source, R.id.price_per_unit, "field 'pricePerUnitView'", LDTextView.class);
    target.dealsButton = Utils.findRequiredViewAsType(source, R.id.tag_button, "field 'dealsButton'", LDImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightEmbeddedProductWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.imageView = null;
    target.productNameView = null;
    target.weightView = null;
    target.pricePerUnitView = null;
    target.dealsButton = null;
  }
}
