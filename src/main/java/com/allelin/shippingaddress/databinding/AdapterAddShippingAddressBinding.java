/*
 * Binds the add-address adapter row, whose whole layout is a single PcExpressButton. bind does no
 * id lookup: it casts the root itself, so the root and button fields hold the same view object.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;

import com.allelin.shippingaddress.R;

public final class AdapterAddShippingAddressBinding implements ViewBinding {
  @NonNull
  private final PcExpressButton rootView;

  @NonNull
  public final PcExpressButton button;

  private AdapterAddShippingAddressBinding(@NonNull PcExpressButton rootView,
      @NonNull PcExpressButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public PcExpressButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the button itself comes back rather than parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_add_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddShippingAddressBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is "rootView", before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view itself; a root of another type makes this cast throw
    // ClassCastException.
    PcExpressButton button = (PcExpressButton) rootView;

    return new AdapterAddShippingAddressBinding((PcExpressButton) rootView, button);
  }
}
