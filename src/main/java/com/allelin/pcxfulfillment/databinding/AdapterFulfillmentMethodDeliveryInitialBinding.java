/*
 * Binds the single postal-code input of the adapter_fulfillment_method_delivery_initial layout,
 * whose root is a FrameLayout. inflate creates the view tree, and bind looks up the input by id.
 * If the input is absent, bind throws with that id's resource name.
 */
package com.allelin.pcxfulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressInput;

import com.allelin.pcxfulfillment.R;

public final class AdapterFulfillmentMethodDeliveryInitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PcExpressInput postalCode;

  private AdapterFulfillmentMethodDeliveryInitialBinding(@NonNull FrameLayout rootView,
      @NonNull PcExpressInput postalCode) {
    this.rootView = rootView;
    this.postalCode = postalCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryInitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryInitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only for layout parameters; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryInitialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.postal_code;
      PcExpressInput postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      // Since only one view is required, reaching this line means the lookup succeeded. A root
      // that is not a FrameLayout still fails the cast.
      return new AdapterFulfillmentMethodDeliveryInitialBinding((FrameLayout) rootView, postalCode);
    }
    // At this point id can only be postal_code, so a failed lookup always reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
