/*
 * Binds the stepper widget layout. inflate builds the tree from its layout resource, and bind
 * finds nine children by id and stores them with the root ConstraintLayout in final fields. The
 * add and subtract buttons each have a separate hitbox view. Alongside them sit the quantity and
 * cart texts, a shade frame, an inner stepper layout and a success image. If any id is absent,
 * binding stops with an exception that names it.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.producttile.R;

public final class WidgetTileStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton add;

  /**
   * This is typed as plain View, so any view class under this id will bind.
   */
  @NonNull
  public final View addHitbox;

  @NonNull
  public final PcExpressTextView cart;

  @NonNull
  public final PcExpressTextView quantity;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout shade;

  /**
   * Unlike root, this is found by id beneath the root.
   */
  @NonNull
  public final ConstraintLayout stepper;

  @NonNull
  public final ImageButton subtract;

  @NonNull
  public final View subtractHitbox;

  @NonNull
  public final ImageView success;

  /**
   * The constructor is private, so instances come only from bind, once all nine lookups have
   * returned non-null views.
   */
  private WidgetTileStepperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton add,
      @NonNull View addHitbox, @NonNull PcExpressTextView cart, @NonNull PcExpressTextView quantity,
      @NonNull ConstraintLayout root, @NonNull FrameLayout shade,
      @NonNull ConstraintLayout stepper, @NonNull ImageButton subtract,
      @NonNull View subtractHitbox, @NonNull ImageView success) {
    this.rootView = rootView;
    this.add = add;
    this.addHitbox = addHitbox;
    this.cart = cart;
    this.quantity = quantity;
    this.root = root;
    this.shade = shade;
    this.stepper = stepper;
    this.subtract = subtract;
    this.subtractHitbox = subtractHitbox;
    this.success = success;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTileStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTileStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_tile_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTileStepperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add;
      ImageButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addHitbox;
      View addHitbox = rootView.findViewById(id);
      if (addHitbox == null) {
        break missingId;
      }

      id = R.id.cart;
      PcExpressTextView cart = rootView.findViewById(id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.quantity;
      PcExpressTextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // This step has no lookup, so it cannot reach the error path, and id is overwritten before
      // the next check. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shade;
      FrameLayout shade = rootView.findViewById(id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.stepper;
      ConstraintLayout stepper = rootView.findViewById(id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageButton subtract = rootView.findViewById(id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.subtractHitbox;
      View subtractHitbox = rootView.findViewById(id);
      if (subtractHitbox == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      return new WidgetTileStepperBinding((ConstraintLayout) rootView, add, addHitbox, cart,
          quantity, root, shade, stepper, subtract, subtractHitbox, success);
    }
    // id names the first of the nine lookups, in the order above, that returned null. For example,
    // if both shade and success are missing, the message names shade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
