/*
 * Holds the inflated no-location layout, which has a LinearLayout root and no child views that the
 * code keeps references to. inflate creates the view, and bind only checks and casts the root, so
 * getRoot is the sole access point.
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

public final class ViewShopScanNoLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewShopScanNoLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanNoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopScanNoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached afterwards, so the root rather
    // than the parent is what reaches bind.
    View root = inflater.inflate(R.layout.view_shop_scan_no_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopScanNoLocationBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming the argument before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShopScanNoLocationBinding((LinearLayout) rootView);
  }
}
