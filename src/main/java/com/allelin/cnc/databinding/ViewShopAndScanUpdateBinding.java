/*
 * Holds the shop-and-scan update layout, rooted at a ConstraintLayout, with typed fields for a
 * title and a second text view. Inflation hands the root to bind. bind resolves both children once
 * and throws with the resource name of the first one it cannot find.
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

public final class ViewShopAndScanUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView stageTwoTitle;

  @NonNull
  public final LDTextView stageTwoTv2;

  private ViewShopAndScanUpdateBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewShopAndScanUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, and the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopAndScanUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only by the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shop_and_scan_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopAndScanUpdateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // Each search first records its id. If stage_two_title cannot be found, the break leaves id at
    // R.id.stage_two_title, so the message names it, and the second lookup is skipped.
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

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ViewShopAndScanUpdateBinding((ConstraintLayout) rootView, stageTwoTitle,
          stageTwoTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
