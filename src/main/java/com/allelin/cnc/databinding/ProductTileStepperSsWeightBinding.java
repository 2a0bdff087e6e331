/*
 * Binds the weight stepper layout of a product tile: a close image, a message text and a remove
 * button under a ConstraintLayout root. Both inflate overloads build the layout detached and pass
 * its root to bind. bind resolves the three children by id and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the missing view.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class ProductTileStepperSsWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartWeightClose;

  @NonNull
  public final LDTextView message;

  @NonNull
  public final LDButton ssWeightRemove;

  private ProductTileStepperSsWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartWeightClose, @NonNull LDTextView message,
      @NonNull LDButton ssWeightRemove) {
    this.rootView = rootView;
    this.cartWeightClose = cartWeightClose;
    this.message = message;
    this.ssWeightRemove = ssWeightRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileStepperSsWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTileStepperSsWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attachment follows
    // only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_tile_stepper_ss_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTileStepperSsWeightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go close image, message, remove button; if message is the first one missing, the
    // close image has already been found but is discarded and message is named.
    missingId: {
      id = R.id.cart_weight_close;
      ImageView cartWeightClose = rootView.findViewById(id);
      if (cartWeightClose == null) {
        break missingId;
      }

      id = R.id.message;
      LDTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ss_weight_remove;
      LDButton ssWeightRemove = rootView.findViewById(id);
      if (ssWeightRemove == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, after all three lookups
      // have succeeded.
      return new ProductTileStepperSsWeightBinding((ConstraintLayout) rootView, cartWeightClose,
          message, ssWeightRemove);
    }
    // Runs only after a break, so id is the id of the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
