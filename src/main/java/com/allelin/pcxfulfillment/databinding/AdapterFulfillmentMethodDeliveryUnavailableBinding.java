/*
 * Gives typed access to three views of the adapter_fulfillment_method_delivery_unavailable layout
 * under a FrameLayout root: a continue button, a postal-code input and a message text view. Both
 * inflate overloads lead into bind, which resolves the three ids in a fixed order. bind stops at
 * the first missing view with an exception that names it. A returned binding therefore has all
 * three fields non-null, and they stay fixed for its lifetime.
 */
package com.allelin.pcxfulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressInput;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pcxfulfillment.R;

public final class AdapterFulfillmentMethodDeliveryUnavailableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PcExpressButton continueDeliveryButton;

  @NonNull
  public final PcExpressInput postalCode;

  @NonNull
  public final PcExpressTextView tvInstacartMessage;

  private AdapterFulfillmentMethodDeliveryUnavailableBinding(@NonNull FrameLayout rootView,
      @NonNull PcExpressButton continueDeliveryButton, @NonNull PcExpressInput postalCode,
      @NonNull PcExpressTextView tvInstacartMessage) {
    this.rootView = rootView;
    this.continueDeliveryButton = continueDeliveryButton;
    this.postalCode = postalCode;
    this.tvInstacartMessage = tvInstacartMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryUnavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no container layout parameters and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_unavailable, parent, false);
    if (attachToParent) {
      // parent is required when attachToParent is true; the root is added with the layout
      // parameters worked out during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryUnavailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continue_delivery_button;
      PcExpressButton continueDeliveryButton = rootView.findViewById(id);
      if (continueDeliveryButton == null) {
        break missingId;
      }

      // The input is checked second, so a layout that lacks both this input and the button reports
      // only the button's id.
      id = R.id.postal_code;
      PcExpressInput postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.tv_instacart_message;
      PcExpressTextView tvInstacartMessage = rootView.findViewById(id);
      if (tvInstacartMessage == null) {
        break missingId;
      }

      return new AdapterFulfillmentMethodDeliveryUnavailableBinding((FrameLayout) rootView,
          continueDeliveryButton, postalCode, tvInstacartMessage);
    }
    // id holds the last lookup attempted, which is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
