/*
 * Wraps a layout rooted at a LinearLayout that exposes no child views, so the binding only gives
 * typed access to that root. The inflate methods build the tree and pass it to bind, which wraps
 * it without any lookup.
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

public final class ViewShopScanBoardingFinalizeCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShopScanBoardingFinalizeCartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanBoardingFinalizeCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopScanBoardingFinalizeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_shop_scan_boarding_finalize_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopScanBoardingFinalizeCartBinding bind(@NonNull View rootView) {
    // There are no children to find, so there is no missing-id path. The only failures are this
    // null check and the cast below, which throws ClassCastException for a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShopScanBoardingFinalizeCartBinding((LinearLayout) rootView);
  }
}
