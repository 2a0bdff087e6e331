/*
 * Holds the swap-banners layout, rooted at a ConstraintLayout, with typed fields for three text
 * views. Both inflate paths end in bind. bind searches for the children in a fixed order and fails
 * with the resource name of the first one absent. When all three are present it returns a holder
 * with final references to them.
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

public final class ViewShopAndScanSwapBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView stageTwoTv2;

  @NonNull
  public final LDTextView stageTwoTv3;

  @NonNull
  public final LDTextView swapBannersTitle;

  private ViewShopAndScanSwapBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView stageTwoTv2, @NonNull LDTextView stageTwoTv3,
      @NonNull LDTextView swapBannersTitle) {
    this.rootView = rootView;
    this.stageTwoTv2 = stageTwoTv2;
    this.stageTwoTv3 = stageTwoTv3;
    this.swapBannersTitle = swapBannersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopAndScanSwapBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopAndScanSwapBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater choose layout params without
    // adding the view. The explicit addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_shop_and_scan_swap_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopAndScanSwapBannersBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // Because id is assigned before every findViewById, the break carries the failing id. For
    // instance, a layout with stage_two_tv_2 but without stage_two_tv_3 produces an error naming
    // stage_two_tv_3, and swap_banners_title is not searched.
    missingId: {
      id = R.id.stage_two_tv_2;
      LDTextView stageTwoTv2 = (LDTextView) rootView.findViewById(id);
      if (stageTwoTv2 == null) {
        break missingId;
      }

      id = R.id.stage_two_tv_3;
      LDTextView stageTwoTv3 = (LDTextView) rootView.findViewById(id);
      if (stageTwoTv3 == null) {
        break missingId;
      }

      id = R.id.swap_banners_title;
      LDTextView swapBannersTitle = (LDTextView) rootView.findViewById(id);
      if (swapBannersTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root of another type.
      return new ViewShopAndScanSwapBannersBinding((ConstraintLayout) rootView, stageTwoTv2,
          stageTwoTv3, swapBannersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
