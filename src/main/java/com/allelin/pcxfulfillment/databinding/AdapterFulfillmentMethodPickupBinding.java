/*
 * Gives typed access to the continue button and the location and time rows of the
 * adapter_fulfillment_method_pickup layout, which has a FrameLayout root. inflate builds the view
 * tree and hands it to bind. bind looks up the three ids in order and either builds the binding or
 * throws for the first id that is absent. Because the constructor is private and every field is
 * final, each binding holds exactly the views found when bind ran.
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

public final class AdapterFulfillmentMethodPickupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PcExpressButton continuePickupButton;

  @NonNull
  public final FulfillmentRow pickupLocation;

  @NonNull
  public final FulfillmentRow pickupTime;

  private AdapterFulfillmentMethodPickupBinding(@NonNull FrameLayout rootView,
      @NonNull PcExpressButton continuePickupButton, @NonNull FulfillmentRow pickupLocation,
      @NonNull FulfillmentRow pickupTime) {
    this.rootView = rootView;
    this.continuePickupButton = continuePickupButton;
    this.pickupLocation = pickupLocation;
    this.pickupTime = pickupTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFulfillmentMethodPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached and carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_pickup, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so bind receives the inflated root rather
      // than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodPickupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continue_pickup_button;
      PcExpressButton continuePickupButton = rootView.findViewById(id);
      if (continuePickupButton == null) {
        break missingId;
      }

      id = R.id.pickup_location;
      FulfillmentRow pickupLocation = rootView.findViewById(id);
      if (pickupLocation == null) {
        break missingId;
      }

      // This row is checked last, so when it is the only missing view, the exception names
      // pickup_time.
      id = R.id.pickup_time;
      FulfillmentRow pickupTime = rootView.findViewById(id);
      if (pickupTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new AdapterFulfillmentMethodPickupBinding((FrameLayout) rootView, continuePickupButton,
          pickupLocation, pickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
