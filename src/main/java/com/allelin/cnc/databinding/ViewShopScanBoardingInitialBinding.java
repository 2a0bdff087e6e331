/*
 * Holds the first onboarding layout, whose root is a ShopeAndScanOnboardingPageOne view, with
 * typed fields for two text views. The inflate methods create the tree and pass its root to bind.
 * bind finds both children or throws with the resource name of the first one that is absent, and
 * the root is exposed with its own type through getRoot.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.shopandscan.ShopeAndScanOnboardingPageOne;

public final class ViewShopScanBoardingInitialBinding implements ViewBinding {
  @NonNull
  private final ShopeAndScanOnboardingPageOne rootView;

  @NonNull
  public final LDTextView stageOneTv2;

  @NonNull
  public final LDTextView stageOneWelcome;

  private ViewShopScanBoardingInitialBinding(@NonNull ShopeAndScanOnboardingPageOne rootView,
      @NonNull LDTextView stageOneTv2, @NonNull LDTextView stageOneWelcome) {
    this.rootView = rootView;
    this.stageOneTv2 = stageOneTv2;
    this.stageOneWelcome = stageOneWelcome;
  }

  @Override
  @NonNull
  public ShopeAndScanOnboardingPageOne getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanBoardingInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopScanBoardingInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, and attaching happens only through the
    // explicit addView. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_shop_scan_boarding_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopScanBoardingInitialBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // The id is assigned before each search, so the thrown message names the view that failed. If
    // stage_one_tv_2 is absent, the error names stage_one_tv_2 and stage_one_welcome is never
    // looked up.
    missingId: {
      id = R.id.stage_one_tv_2;
      LDTextView stageOneTv2 = (LDTextView) rootView.findViewById(id);
      if (stageOneTv2 == null) {
        break missingId;
      }

      id = R.id.stage_one_welcome;
      LDTextView stageOneWelcome = (LDTextView) rootView.findViewById(id);
      if (stageOneWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShopeAndScanOnboardingPageOne.
      return new ViewShopScanBoardingInitialBinding((ShopeAndScanOnboardingPageOne) rootView,
          stageOneTv2, stageOneWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
