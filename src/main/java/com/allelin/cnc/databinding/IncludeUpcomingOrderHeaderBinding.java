/*
 * Binds the upcoming-order header layout, whose root is a LinearLayout, to one image button and
 * four text views. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. Both routes end in bind, which runs the five lookups in a fixed
 * order and either returns a fully populated binding or throws naming the first missing id. The
 * fields are final and set only by the private constructor, so they cannot change after binding.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;

public final class IncludeUpcomingOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDImageButton checkoutLocationChange;

  @NonNull
  public final LDTextView editUntilTv;

  @NonNull
  public final LDTextView locationTv;

  @NonNull
  public final LDTextView timeTv;

  @NonNull
  public final LDTextView yourOrderTv;

  private IncludeUpcomingOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LDImageButton checkoutLocationChange, @NonNull LDTextView editUntilTv,
      @NonNull LDTextView locationTv, @NonNull LDTextView timeTv, @NonNull LDTextView yourOrderTv) {
    this.rootView = rootView;
    this.checkoutLocationChange = checkoutLocationChange;
    this.editUntilTv = editUntilTv;
    this.locationTv = locationTv;
    this.timeTv = timeTv;
    this.yourOrderTv = yourOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpcomingOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpcomingOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with a parent and false keeps the returned view as the header root; passing true
    // would hand back the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.include_upcoming_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpcomingOrderHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order matters for the message only: if both location_tv and time_tv are absent, location_tv
    // is reported because it is checked first and the block is left at once.
    missingId: {
      id = R.id.checkout_location_change;
      LDImageButton checkoutLocationChange = rootView.findViewById(id);
      if (checkoutLocationChange == null) {
        break missingId;
      }

      id = R.id.edit_until_tv;
      LDTextView editUntilTv = rootView.findViewById(id);
      if (editUntilTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      LDTextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      LDTextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.your_order_tv;
      LDTextView yourOrderTv = rootView.findViewById(id);
      if (yourOrderTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all five lookups
      // succeeded.
      return new IncludeUpcomingOrderHeaderBinding((LinearLayout) rootView,
          checkoutLocationChange, editUntilTv, locationTv, timeTv, yourOrderTv);
    }
    // The name comes back in package:type/entry form, for example ending in id/time_tv, which ties
    // the failure to the layout file rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
