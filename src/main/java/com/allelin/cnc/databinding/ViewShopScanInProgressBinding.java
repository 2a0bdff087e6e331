/*
 * Wraps the inflated shop-scan-in-progress layout, whose root is a ConstraintLayout, together with
 * its single LDTextView action view. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated view to bind. Both paths end in bind, which looks
 * up the action view and builds the immutable holder.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewShopScanInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView shopScanInprogressAction;

  private ViewShopScanInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView shopScanInprogressAction) {
    this.rootView = rootView;
    this.shopScanInprogressAction = shopScanInprogressAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopScanInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand afterwards so the returned view is the inflated root rather than the parent. A
    // true flag with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_shop_scan_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopScanInProgressBinding bind(@NonNull View rootView) {
    LDTextView shopScanInprogressAction = rootView.findViewById(R.id.shop_scan_inprogress_action);
    // A missing view is reported by its resource name, for example a message ending in
    // id/shop_scan_inprogress_action, instead of leaving a null in a field marked non-null.
    if (shopScanInprogressAction == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.shop_scan_inprogress_action);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ViewShopScanInProgressBinding((ConstraintLayout) rootView, shopScanInprogressAction);
  }
}
