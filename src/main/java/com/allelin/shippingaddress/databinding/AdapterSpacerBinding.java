/*
 * Binds the spacer layout, a FrameLayout with no child fields, exposing only its root. inflate
 * makes the view and bind wraps it after a null check, with no id lookups.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.shippingaddress.R;

public final class AdapterSpacerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterSpacerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating
    // with attachToRoot false.
    View root = inflater.inflate(R.layout.adapter_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpacerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout makes this cast throw ClassCastException.
    return new AdapterSpacerBinding((FrameLayout) rootView);
  }
}
