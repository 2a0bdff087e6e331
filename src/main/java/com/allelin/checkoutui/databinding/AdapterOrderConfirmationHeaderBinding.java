/*
 * Wraps a layout rooted in a LinearLayout and exposes only that root, because no child views are
 * bound. inflate creates the tree and passes it to bind, which just checks the root and casts it.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.checkoutui.R;

public final class AdapterOrderConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterOrderConfirmationHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_confirmation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderConfirmationHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root that is not a
    // LinearLayout fails in the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterOrderConfirmationHeaderBinding((LinearLayout) rootView);
  }
}
