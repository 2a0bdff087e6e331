/*
 * Binds the separator layout, a LinearLayout with no child fields, so the binding exposes only its
 * root. bind checks for null and casts, with no id lookup, so whatever the layout contains is
 * accepted.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.shippingaddress.R;

public final class AdapterSeparorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterSeparorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeparorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeparorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.adapter_separor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeparorBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new AdapterSeparorBinding((LinearLayout) rootView);
  }
}
