/*
 * Binds the disabled variant of the address row, a ConstraintLayout with a name, three address
 * lines, a radio button and a disabled_text label, and no edit button or primary label. bind
 * checks the six ids in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressRadioButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.shippingaddress.R;

public final class AdapterShippingAddressDisabledBinding implements ViewBinding {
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

  /**
   * This label is found under disabled_text, the one id this row has that the regular address row
   * lacks.
   */
  @NonNull
  public final PcExpressTextView disabledText;

  @NonNull
  public final PcExpressTextView name;

  private AdapterShippingAddressDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView addressLine1, @NonNull PcExpressTextView addressLine2,
      @NonNull PcExpressTextView addressLine3, @NonNull PcExpressRadioButton check,
      @NonNull PcExpressTextView disabledText, @NonNull PcExpressTextView name) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressLine3 = addressLine3;
    this.check = check;
    this.disabledText = disabledText;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShippingAddressDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShippingAddressDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the row's own root comes back rather than parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_shipping_address_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShippingAddressDisabledBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.addressLine1;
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

      // The same R.id.check value as in the regular row is looked up, but here inside the disabled
      // layout.
      id = R.id.check;
      PcExpressRadioButton check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // disabled_text is checked between check and name, so when both are missing the error names
      // disabled_text.
      id = R.id.disabled_text;
      PcExpressTextView disabledText = rootView.findViewById(id);
      if (disabledText == null) {
        break missingId;
      }

      id = R.id.name;
      PcExpressTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterShippingAddressDisabledBinding((ConstraintLayout) rootView, addressLine1,
          addressLine2, addressLine3, check, disabledText, name);
    }
    // Only a break reaches this point; getResourceName turns the failed id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
