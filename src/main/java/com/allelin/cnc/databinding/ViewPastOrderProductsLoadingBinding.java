/*
 * Wraps a loading-placeholder layout that exposes no child views, only its LinearLayout root. Both
 * inflate overloads end in bind, which has no ids to look up, so it only checks for a null root
 * and casts it.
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

public final class ViewPastOrderProductsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewPastOrderProductsLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPastOrderProductsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPastOrderProductsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the sibling bindings, the inflater never attaches; addView does that when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_past_order_products_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPastOrderProductsLoadingBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and the
    // binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewPastOrderProductsLoadingBinding((LinearLayout) rootView);
  }
}
