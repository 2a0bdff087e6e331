/*
 * Gives typed access to the continue button and the postal-code row of the
 * adapter_fulfillment_method_delivery_preferred layout, which has a FrameLayout root. The
 * constructor is private, so instances come only from inflate or bind. bind resolves the button
 * first and then the row. The first lookup that returns null ends the block and raises an
 * exception naming that id.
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

public final class AdapterFulfillmentMethodDeliveryPreferredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PcExpressButton continueDeliveryButton;

  @NonNull
  public final FulfillmentRow deliveryPostalCode;

  private AdapterFulfillmentMethodDeliveryPreferredBinding(@NonNull FrameLayout rootView,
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
  public static AdapterFulfillmentMethodDeliveryPreferredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryPreferredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_preferred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFulfillmentMethodDeliveryPreferredBinding bind(@NonNull View rootView) {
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

      return new AdapterFulfillmentMethodDeliveryPreferredBinding((FrameLayout) rootView,
          continueDeliveryButton, deliveryPostalCode);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, when the button is found but the row is not, the message gives the
    // package-qualified name of delivery_postal_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
