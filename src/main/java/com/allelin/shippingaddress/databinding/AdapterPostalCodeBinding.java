/*
 * Binds the postal code row, a FrameLayout that must contain a PcExpressInput with the postal_code
 * id. inflate creates the view and defers to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming the id when the input is absent.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressInput;

import com.allelin.shippingaddress.R;

public final class AdapterPostalCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the input found under postal_code; findViewById searches all descendants of the root,
   * not only its direct children.
   */
  @NonNull
  public final PcExpressInput postalCode;

  private AdapterPostalCodeBinding(@NonNull FrameLayout rootView,
      @NonNull PcExpressInput postalCode) {
    this.rootView = rootView;
    this.postalCode = postalCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root comes back rather than parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_postal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostalCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.postal_code;
      PcExpressInput postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a FrameLayout.
      return new AdapterPostalCodeBinding((FrameLayout) rootView, postalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
