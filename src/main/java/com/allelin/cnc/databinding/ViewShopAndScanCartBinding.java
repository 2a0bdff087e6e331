/*
 * Holds the shop-and-scan cart layout, rooted at a ConstraintLayout, with typed fields for its
 * title and second text view. Inflation builds the tree and hands the root to bind. bind finds
 * both children or throws with the resource name of the first one it cannot find.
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

public final class ViewShopAndScanCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView stageTwoTitle;

  @NonNull
  public final LDTextView stageTwoTv2;

  private ViewShopAndScanCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView stageTwoTitle, @NonNull LDTextView stageTwoTv2) {
    this.rootView = rootView;
    this.stageTwoTitle = stageTwoTitle;
    this.stageTwoTv2 = stageTwoTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopAndScanCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopAndScanCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_shop_and_scan_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopAndScanCartBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // The id is recorded before each search. If stage_two_title is found but stage_two_tv_2 is
    // not, id holds R.id.stage_two_tv_2 when the break runs, so the message names that view.
    missingId: {
      id = R.id.stage_two_title;
      LDTextView stageTwoTitle = (LDTextView) rootView.findViewById(id);
      if (stageTwoTitle == null) {
        break missingId;
      }

      id = R.id.stage_two_tv_2;
      LDTextView stageTwoTv2 = (LDTextView) rootView.findViewById(id);
      if (stageTwoTv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewShopAndScanCartBinding((ConstraintLayout) rootView, stageTwoTitle, stageTwoTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
