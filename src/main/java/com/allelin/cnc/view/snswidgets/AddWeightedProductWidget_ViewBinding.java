/*
 * Assigns and clears the five view fields of AddWeightedProductWidget. Construction looks up each
 * id in a source view and checks its class. unbind nulls the fields and rejects any second call.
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

public class AddWeightedProductWidget_ViewBinding implements Unbinder {
  private AddWeightedProductWidget target;

  @UiThread
  public AddWeightedProductWidget_ViewBinding(AddWeightedProductWidget target) {
    // The widget serves as its own search root.
    this(target, target);
  }

  @UiThread
  public AddWeightedProductWidget_ViewBinding(AddWeightedProductWidget target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field through the quoted text in
    // the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", LDImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameView'", LDTextView.class);
    target.pricePerUnitView = Utils.findRequiredViewAsType(source, R.id.price_per_unit, "field 'pricePerUnitView'", LDTextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceView'", LDTextView.class);
    target.dealsButton = Utils.findRequiredViewAsType(source, R.id.tag_button, "field 'dealsButton'", LDImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightedProductWidget target = this.target;
    // Reached on any call after the first, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the widget's references to its bound views.
    target.imageView = null;
    target.productNameView = null;
    target.pricePerUnitView = null;
    target.priceView = null;
    target.dealsButton = null;
  }
}
