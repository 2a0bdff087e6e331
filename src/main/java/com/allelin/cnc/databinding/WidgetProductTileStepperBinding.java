/*
 * Inflates widget_product_tile_stepper into a caller's container and binds six views: add and edit
 * instruction buttons, add and subtract image buttons, a quantity text view and a success image.
 * inflate attaches the layout to parent and then binds on parent, so the container serves as the
 * root. bind resolves the IDs in a fixed order and throws on the first one that is absent, so a
 * returned binding has all six fields set.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetProductTileStepperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDButton addInstructions;

  @NonNull
  public final LDButton editInstructions;

  @NonNull
  public final ImageButton stepperAdd;

  @NonNull
  public final LDTextView stepperQuantity;

  @NonNull
  public final ImageButton stepperSubtract;

  @NonNull
  public final ImageView stepperSuccess;

  private WidgetProductTileStepperBinding(@NonNull View rootView,
      @NonNull LDButton addInstructions, @NonNull LDButton editInstructions,
      @NonNull ImageButton stepperAdd, @NonNull LDTextView stepperQuantity,
      @NonNull ImageButton stepperSubtract, @NonNull ImageView stepperSuccess) {
    this.rootView = rootView;
    this.addInstructions = addInstructions;
    this.editInstructions = editInstructions;
    this.stepperAdd = stepperAdd;
    this.stepperQuantity = stepperQuantity;
    this.stepperSubtract = stepperSubtract;
    this.stepperSuccess = stepperSuccess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductTileStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container fails here instead of later inside inflation, since the views need a parent
    // to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views into parent.
    inflater.inflate(R.layout.widget_product_tile_stepper, parent);
    // Binding on parent means the lookups search the container's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static WidgetProductTileStepperBinding bind(@NonNull View rootView) {
    int id;
    // Checks run add instructions, edit instructions, add, quantity, subtract, success; id is
    // overwritten before each one. If the first five are found but stepper_success is not, id ends
    // holding stepper_success and that name is reported.
    missingId: {
      id = R.id.add_instructions;
      LDButton addInstructions = rootView.findViewById(id);
      if (addInstructions == null) {
        break missingId;
      }

      id = R.id.edit_instructions;
      LDButton editInstructions = rootView.findViewById(id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.stepper_add;
      // The add and subtract controls are looked up as ImageButton, unlike the LDButton
      // instruction buttons above.
      ImageButton stepperAdd = rootView.findViewById(id);
      if (stepperAdd == null) {
        break missingId;
      }

      id = R.id.stepper_quantity;
      LDTextView stepperQuantity = rootView.findViewById(id);
      if (stepperQuantity == null) {
        break missingId;
      }

      id = R.id.stepper_subtract;
      ImageButton stepperSubtract = rootView.findViewById(id);
      if (stepperSubtract == null) {
        break missingId;
      }

      id = R.id.stepper_success;
      ImageView stepperSuccess = rootView.findViewById(id);
      if (stepperSuccess == null) {
        break missingId;
      }

      return new WidgetProductTileStepperBinding(rootView, addInstructions, editInstructions,
          stepperAdd, stepperQuantity, stepperSubtract, stepperSuccess);
    }
    // Only reached via a break, so id is always the ID of a failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
