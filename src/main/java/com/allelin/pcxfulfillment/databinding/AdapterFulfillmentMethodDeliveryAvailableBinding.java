/*
 * Holds typed references to the continue button and the postal-code row of the
 * adapter_fulfillment_method_delivery_available layout, which has a FrameLayout root. Every
 * inflate path goes through bind, which checks the button id first and the row id second. The
 * first absent view stops binding with an exception that names its id. The fields are final and
 * set once, so a binding always reflects the views it was built from.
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

import com.allelin.pcxfulfillment.R;
import com.allelin.pcxfulfillment.view.FulfillmentRow;

public final class AdapterFulfillmentMethodDeliveryAvailableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PcExpressButton continueDeliveryButton;

  @NonNull
  public final FulfillmentRow deliveryPostalCode;

  private AdapterFulfillmentMethodDeliveryAvailableBinding(@NonNull FrameLayout rootView,
      @NonNull PcExpressButton continueDeliveryButton,
      @NonNull FulfillmentRow deliveryPostalCode) {
    this.rootView = rootView;
    this.continueDeliveryButton = continueDeliveryButton;
    this.deliveryPostalCode = deliveryPostalCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // In this single-argument form there is no parent, so nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_available, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, rather than inflating with attachToRoot true, keeps root
      // as the inflated view itself instead of the parent, which is what bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continue_delivery_button;
      PcExpressButton continueDeliveryButton = rootView.findViewById(id);
      if (continueDeliveryButton == null) {
        break missingId;
      }

      id = R.id.delivery_postal_code;
      FulfillmentRow deliveryPostalCode = rootView.findViewById(id);
      if (deliveryPostalCode == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new AdapterFulfillmentMethodDeliveryAvailableBinding((FrameLayout) rootView,
          continueDeliveryButton, deliveryPostalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
