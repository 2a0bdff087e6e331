/*
 * Holds typed references to the postal-code row and the time row of the
 * adapter_fulfillment_method_delivery_applied layout, which has a FrameLayout root. inflate builds
 * the view tree and passes it to bind. bind looks up both ids in order and throws if either is
 * absent, so both fields are non-null once the binding exists.
 */
package com.allelin.pcxfulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.pcxfulfillment.R;
import com.allelin.pcxfulfillment.view.FulfillmentRow;

public final class AdapterFulfillmentMethodDeliveryAppliedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FulfillmentRow deliveryPostalCode;

  @NonNull
  public final FulfillmentRow deliveryTime;

  private AdapterFulfillmentMethodDeliveryAppliedBinding(@NonNull FrameLayout rootView,
      @NonNull FulfillmentRow deliveryPostalCode, @NonNull FulfillmentRow deliveryTime) {
    this.rootView = rootView;
    this.deliveryPostalCode = deliveryPostalCode;
    this.deliveryTime = deliveryTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAppliedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAppliedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryAppliedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delivery_postal_code;
      FulfillmentRow deliveryPostalCode = rootView.findViewById(id);
      if (deliveryPostalCode == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      FulfillmentRow deliveryTime = rootView.findViewById(id);
      if (deliveryTime == null) {
        break missingId;
      }

      return new AdapterFulfillmentMethodDeliveryAppliedBinding((FrameLayout) rootView,
          deliveryPostalCode, deliveryTime);
    }
    // This line is reached only through a break, with id holding delivery_postal_code or
    // delivery_time, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
