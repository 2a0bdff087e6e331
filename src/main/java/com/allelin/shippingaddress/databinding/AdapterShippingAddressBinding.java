/*
 * Binds one saved-address row: a ConstraintLayout with a name, three address lines, a primary
 * label, a radio button and an edit button. Both inflate paths end in bind. bind looks up all
 * seven children in a fixed order and builds the binding only when every one is found. The first
 * missing id stops the search and is reported by resource name in a NullPointerException.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressRadioButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.shippingaddress.R;

public final class AdapterShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView addressLine1;

  @NonNull
  public final PcExpressTextView addressLine2;

  @NonNull
  public final PcExpressTextView addressLine3;

  @NonNull
  public final PcExpressRadioButton check;

  @NonNull
  public final PcExpressButton edit;

  @NonNull
  public final PcExpressTextView name;

  @NonNull
  public final PcExpressTextView primary;

  private AdapterShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView addressLine1, @NonNull PcExpressTextView addressLine2,
      @NonNull PcExpressTextView addressLine3, @NonNull PcExpressRadioButton check,
      @NonNull PcExpressButton edit, @NonNull PcExpressTextView name,
      @NonNull PcExpressTextView primary) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.check = check;
    this.edit = edit;
    this.name = name;
    this.primary = primary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the row's own root comes back rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShippingAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      // Order matters only for the error: if addressLine2 and name are both absent, the search
      // stops at addressLine2 and only that id is named.
      id = R.id.addressLine1;
      // Each findViewById result is cast to its declared type on assignment, so a view with the
      // right id but the wrong class throws ClassCastException instead of the missing-view error.
      PcExpressTextView addressLine1 = rootView.findViewById(id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressLine2;
      PcExpressTextView addressLine2 = rootView.findViewById(id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.addressLine3;
      PcExpressTextView addressLine3 = rootView.findViewById(id);
      if (addressLine3 == null) {
        break missingId;
      }

      id = R.id.check;
      // check must be a PcExpressRadioButton and edit a PcExpressButton; the other five children
      // are all PcExpressTextView.
      PcExpressRadioButton check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.edit;
      PcExpressButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      PcExpressTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.primary;
      PcExpressTextView primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      // All seven views are known non-null here; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new AdapterShippingAddressBinding((ConstraintLayout) rootView, addressLine1,
          addressLine2, addressLine3, check, edit, name, primary);
    }
    // This point is reached only through a break, and getResourceName turns the failed id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
