/*
 * Binds two LDTextViews and two AccessibleLinearLayouts from the checkout pickup layout, under a
 * HeaderCardLayout root, to final typed fields. Both inflate methods end in bind, which looks up
 * each child by ID, throws on the first one missing, and only then constructs the binding. Callers
 * can therefore use every field without null checks.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleLinearLayout;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutPickupBinding implements ViewBinding {
  @NonNull
  private final HeaderCardLayout rootView;

  @NonNull
  public final LDTextView checkoutLocation;

  @NonNull
  public final AccessibleLinearLayout checkoutLocationChange;

  @NonNull
  public final LDTextView checkoutTime;

  @NonNull
  public final AccessibleLinearLayout checkoutTimeChange;

  /**
   * Private, so bind is the only path to an instance and the only place the non-null checks
   * happen.
   */
  private IncludeCheckoutPickupBinding(@NonNull HeaderCardLayout rootView,
      @NonNull LDTextView checkoutLocation,
      @NonNull AccessibleLinearLayout checkoutLocationChange, @NonNull LDTextView checkoutTime,
      @NonNull AccessibleLinearLayout checkoutTimeChange) {
    this.rootView = rootView;
    this.checkoutLocation = checkoutLocation;
    this.checkoutLocationChange = checkoutLocationChange;
    this.checkoutTime = checkoutTime;
    this.checkoutTimeChange = checkoutTimeChange;
  }

  @Override
  @NonNull
  public HeaderCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the card itself. A given parent
    // only supplies layout params, and addView attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_checkout_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutPickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, so with both checkout_location and checkout_time_change
      // absent, the message names checkout_location.
      id = R.id.checkout_location;
      LDTextView checkoutLocation = rootView.findViewById(id);
      if (checkoutLocation == null) {
        break missingId;
      }

      id = R.id.checkout_location_change;
      AccessibleLinearLayout checkoutLocationChange = rootView.findViewById(id);
      if (checkoutLocationChange == null) {
        break missingId;
      }

      id = R.id.checkout_time;
      LDTextView checkoutTime = rootView.findViewById(id);
      if (checkoutTime == null) {
        break missingId;
      }

      id = R.id.checkout_time_change;
      AccessibleLinearLayout checkoutTimeChange = rootView.findViewById(id);
      if (checkoutTimeChange == null) {
        break missingId;
      }

      // A root that is not a HeaderCardLayout fails here with ClassCastException, even when every
      // child is present.
      return new IncludeCheckoutPickupBinding((HeaderCardLayout) rootView, checkoutLocation,
          checkoutLocationChange, checkoutTime, checkoutTimeChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
