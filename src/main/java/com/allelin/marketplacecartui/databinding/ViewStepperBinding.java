/*
 * Binds the stepper layout, whose top view must be a ConstraintLayout, to typed fields for its two
 * image buttons, two buttons, quantity text, background view and success image. The inflate
 * overloads create the layout, optionally add it to a parent, and then hand the new top view to
 * bind. bind looks up each id in order and stops at the first one missing.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.marketplacecartui.R;

public final class ViewStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final Button addInstructions;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button editInstructions;

  @NonNull
  public final TextView quantityText;

  /**
   * The same object as rootView: bind sets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView stepperSuccess;

  @NonNull
  public final ImageButton subtract;

  private ViewStepperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton add,
      @NonNull Button addInstructions, @NonNull View backgroundView,
      @NonNull Button editInstructions, @NonNull TextView quantityText,
      @NonNull ConstraintLayout root, @NonNull ImageView stepperSuccess,
      @NonNull ImageButton subtract) {
    this.rootView = rootView;
    this.add = add;
    this.addInstructions = addInstructions;
    this.backgroundView = backgroundView;
    this.editInstructions = editInstructions;
    this.quantityText = quantityText;
    this.root = root;
    this.stepperSuccess = stepperSuccess;
    this.subtract = subtract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no layout params from a parent and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachment is left
    // to the flag. The return value is then the layout's own top view, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.view_stepper, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. Callers that
    // pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.add;
      ImageButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_instructions;
      Button addInstructions = rootView.findViewById(id);
      if (addInstructions == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.edit_instructions;
      Button editInstructions = rootView.findViewById(id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout. The cast comes after
      // the quantity_text lookup, so a view missing among the first five ids is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stepper_success;
      ImageView stepperSuccess = rootView.findViewById(id);
      if (stepperSuccess == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageButton subtract = rootView.findViewById(id);
      if (subtract == null) {
        break missingId;
      }

      // Casts rootView again; this is the same object as root, so both the private and the public
      // root fields hold one view.
      return new ViewStepperBinding((ConstraintLayout) rootView, add, addInstructions,
          backgroundView, editInstructions, quantityText, root, stepperSuccess, subtract);
    }
    // id holds the first id that findViewById could not find, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
