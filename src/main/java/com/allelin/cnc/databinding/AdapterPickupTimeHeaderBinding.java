/*
 * Holds the two text views of the pickup time header row, a price and a time. inflate inflates the
 * layout and hands its root to bind. bind looks up both by ID, price first, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterPickupTimeHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Shares its field and ID names with the item row's binding, so code can fill either row's price
   * and time the same way.
   */
  public final LDTextView pickupTimeItemPrice;

  public final LDTextView pickupTimeItemTime;

  private AdapterPickupTimeHeaderBinding(ConstraintLayout rootView,
      LDTextView pickupTimeItemPrice, LDTextView pickupTimeItemTime) {
    this.rootView = rootView;
    this.pickupTimeItemPrice = pickupTimeItemPrice;
    this.pickupTimeItemTime = pickupTimeItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pickup_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupTimeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Price is checked before time, so if both are missing the error names pickup_time_item_price.
    missingId: {
      id = R.id.pickup_time_item_price;
      LDTextView pickupTimeItemPrice = rootView.findViewById(id);
      if (pickupTimeItemPrice == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_time;
      LDTextView pickupTimeItemTime = rootView.findViewById(id);
      if (pickupTimeItemTime == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AdapterPickupTimeHeaderBinding((ConstraintLayout) rootView, pickupTimeItemPrice,
          pickupTimeItemTime);
    }
    // Only reached by a break, when id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
