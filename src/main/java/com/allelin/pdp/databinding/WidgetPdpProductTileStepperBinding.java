/*
 * Holds typed references to the stepper widget's six views under a ConstraintLayout root: a
 * background, an add-to-cart button, add and subtract image buttons, a quantity text and a success
 * image. Each inflate path builds the widget_pdp_product_tile_stepper layout and ends in bind.
 * bind resolves all six children before constructing anything, so a partly bound holder cannot
 * exist.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class WidgetPdpProductTileStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgStepper;

  @NonNull
  public final PcExpressButton pcxAddToCart;

  @NonNull
  public final ImageButton stepperAdd;

  @NonNull
  public final PcExpressTextView stepperQuantity;

  @NonNull
  public final ImageButton stepperSubtract;

  @NonNull
  public final ImageView stepperSuccess;

  private WidgetPdpProductTileStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgStepper, @NonNull PcExpressButton pcxAddToCart,
      @NonNull ImageButton stepperAdd, @NonNull PcExpressTextView stepperQuantity,
      @NonNull ImageButton stepperSubtract, @NonNull ImageView stepperSuccess) {
    this.rootView = rootView;
    this.bgStepper = bgStepper;
    this.pcxAddToCart = pcxAddToCart;
    this.stepperAdd = stepperAdd;
    this.stepperQuantity = stepperQuantity;
    this.stepperSubtract = stepperSubtract;
    this.stepperSuccess = stepperSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPdpProductTileStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and, lacking a parent to build them for, gets no layout
    // parameters from its root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPdpProductTileStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the View handed to bind is the
    // widget root, not the parent. When a parent is given, it still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.widget_pdp_product_tile_stepper, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPdpProductTileStepperBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bg_stepper;
      ConstraintLayout bgStepper = rootView.findViewById(id);
      if (bgStepper == null) {
        break missingId;
      }

      id = R.id.pcx_add_to_cart;
      PcExpressButton pcxAddToCart = rootView.findViewById(id);
      if (pcxAddToCart == null) {
        break missingId;
      }

      id = R.id.stepper_add;
      ImageButton stepperAdd = rootView.findViewById(id);
      if (stepperAdd == null) {
        break missingId;
      }

      id = R.id.stepper_quantity;
      PcExpressTextView stepperQuantity = rootView.findViewById(id);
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

      // Only reached when all six lookups returned a view; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new WidgetPdpProductTileStepperBinding((ConstraintLayout) rootView, bgStepper,
          pcxAddToCart, stepperAdd, stepperQuantity, stepperSubtract, stepperSuccess);
    }
    // After a break, id names the lookup that failed. For example, a layout missing only
    // stepper_quantity stops at the fourth lookup, and the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
