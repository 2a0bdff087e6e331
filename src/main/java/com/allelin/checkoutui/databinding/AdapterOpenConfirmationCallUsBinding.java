/*
 * Wraps a layout whose root is a LinearLayout and keeps a reference to its one required button.
 * inflate builds the tree and hands it to bind. bind checks that the button exists before it
 * constructs the binding, and it can also wrap a view that was inflated elsewhere.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;

import com.allelin.checkoutui.R;

public final class AdapterOpenConfirmationCallUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressButton activeOrderConfirmationCallUs;

  private AdapterOpenConfirmationCallUsBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressButton activeOrderConfirmationCallUs) {
    this.rootView = rootView;
    this.activeOrderConfirmationCallUs = activeOrderConfirmationCallUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenConfirmationCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenConfirmationCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, so bind receives the LinearLayout.
    // Attaching happens manually afterwards, and a null parent combined with attachToParent true
    // fails inside addView.
    View root = inflater.inflate(R.layout.adapter_open_confirmation_call_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenConfirmationCallUsBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: a missing button is reported at once by its
    // resource name. A root that is not a LinearLayout fails later, with ClassCastException in the
    // cast below.
    int id = R.id.active_order_confirmation_call_us;
    PcExpressButton activeOrderConfirmationCallUs = rootView.findViewById(id);
    if (activeOrderConfirmationCallUs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterOpenConfirmationCallUsBinding((LinearLayout) rootView,
        activeOrderConfirmationCallUs);
  }
}
