/*
 * Holds the shop-and-scan terms layout, rooted at a ConstraintLayout, with typed fields for a
 * title and a second text view. The inflate methods create the tree and pass its root to bind.
 * bind either returns the holder or throws, naming whichever child it could not find first.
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

public final class ViewShopAndScanTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView stageTwoTitle;

  @NonNull
  public final LDTextView stageTwoTv2;

  private ViewShopAndScanTermsBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewShopAndScanTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopAndScanTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching is done by hand just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_shop_and_scan_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopAndScanTermsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // The id is updated before each search so that a break reports the right view. If
    // stage_two_title is absent, the message names it and stage_two_tv_2 is not looked up.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewShopAndScanTermsBinding((ConstraintLayout) rootView, stageTwoTitle,
          stageTwoTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
