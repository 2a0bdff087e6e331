/*
 * Binds and unbinds the four view fields of AddPriceEmbeddedProductWidget. The constructor finds
 * each id in the source view and casts it to the field's type, and unbind clears the same fields
 * exactly once.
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

public class AddPriceEmbeddedProductWidget_ViewBinding implements Unbinder {
  private AddPriceEmbeddedProductWidget target;

  @UiThread
  public AddPriceEmbeddedProductWidget_ViewBinding(AddPriceEmbeddedProductWidget target) {
    // The widget is both the target and the tree searched for its views.
    this(target, target);
  }

  @UiThread
  public AddPriceEmbeddedProductWidget_ViewBinding(AddPriceEmbeddedProductWidget target,
      View source) {
    this.target = target;

    // Throws if product_image or any of the later ids is absent or of another class, so the layout
    // must keep all four ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", LDImageView.class);
    target.productNameView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameView'", LDTextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'priceView'", LDTextView.class);
    target.dealsButton = Utils.findRequiredViewAsType(source, R.id.tag_button, "field 'dealsButton'", LDImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPriceEmbeddedProductWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.imageView = null;
    target.productNameView = null;
    target.priceView = null;
    target.dealsButton = null;
  }
}
