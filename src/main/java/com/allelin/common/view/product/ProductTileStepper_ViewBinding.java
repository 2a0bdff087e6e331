/*
 * Finds the stepper's six child views by id in a source view and assigns them to its fields,
 * failing if any is missing or of the wrong type; unbind nulls them again.
 */
package com.allelin.common.view.product;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class ProductTileStepper_ViewBinding implements Unbinder {

  private ProductTileStepper target;

  @UiThread
  public ProductTileStepper_ViewBinding(ProductTileStepper target) {
    // Uses the stepper itself as the source, since init inflates its layout into it.
    this(target, target);
  }

  @UiThread
  public ProductTileStepper_ViewBinding(ProductTileStepper target, View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.stepper_add, "field 'add'", ImageButton.class);
    target.subtract = Utils.findRequiredViewAsType(source, R.id.stepper_subtract, "field 'subtract'", ImageButton.class);
    target.stepperQuantity = Utils.findRequiredViewAsType(source, R.id.stepper_quantity, "field 'stepperQuantity'", TextView.class);
    target.successCheckbox = Utils.findRequiredView(source, R.id.stepper_success, "field 'successCheckbox'");
    target.editInstructions = Utils.findRequiredViewAsType(source, R.id.edit_instructions, "field 'editInstructions'", LDButton.class);
    target.addInstructions = Utils.findRequiredViewAsType(source, R.id.add_instructions, "field 'addInstructions'", LDButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTileStepper target = this.target;
    // unbind works once only; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
    target.subtract = null;
    target.stepperQuantity = null;
    target.successCheckbox = null;
    target.editInstructions = null;
    target.addInstructions = null;
  }
}
