/*
 * Wraps the LinearLayout at the root of the view_holder_cart_spacer layout and exposes no child
 * views. Both inflate overloads build the tree and pass it to bind, which only checks the root and
 * casts it.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.marketplacecartui.R;

public final class ViewHolderCartSpacerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderCartSpacerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartSpacerBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, and casting null succeeds, so this explicit
    // check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewHolderCartSpacerBinding((LinearLayout) rootView);
  }
}
