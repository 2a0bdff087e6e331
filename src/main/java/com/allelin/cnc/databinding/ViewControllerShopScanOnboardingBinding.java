/*
 * Binds the shop-scan onboarding layout to typed fields: a BlurView, a BarcodeView named camera,
 * four Guidelines, three images, a start button and the text view tv1. bind searches for eleven
 * children by ID in the order written and aliases the root as shopScanRoot. It constructs the
 * binding only once every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first ID not found. Guidelines are looked up like any other view, so a layout that drops one
 * also fails binding.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

import eightbitlab.com.blurview.BlurView;

public final class ViewControllerShopScanOnboardingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BarcodeView camera;

  @NonNull
  public final Guideline endVerticalGuideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Same CoordinatorLayout as rootView and getRoot(); set in bind by casting, with no ID lookup.
   */
  @NonNull
  public final CoordinatorLayout shopScanRoot;

  @NonNull
  public final LDButton ssStartShopping;

  @NonNull
  public final Guideline startVerticalGuideline;

  @NonNull
  public final LDTextView tv1;

  private ViewControllerShopScanOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BlurView blurView, @NonNull BarcodeView camera,
      @NonNull Guideline endVerticalGuideline, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imageOne, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull CoordinatorLayout shopScanRoot,
      @NonNull LDButton ssStartShopping, @NonNull Guideline startVerticalGuideline,
      @NonNull LDTextView tv1) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.camera = camera;
    this.endVerticalGuideline = endVerticalGuideline;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.shopScanRoot = shopScanRoot;
    this.ssStartShopping = ssStartShopping;
    this.startVerticalGuideline = startVerticalGuideline;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the inflated root. addView
    // below then does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before calling findViewById, which lets the error path after this
    // block report which lookup failed.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = rootView.findViewById(R.id.blur_view);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.camera;
      BarcodeView camera = rootView.findViewById(R.id.camera);
      if (camera == null) {
        break missingId;
      }

      id = R.id.end_vertical_guideline;
      Guideline endVerticalGuideline = rootView.findViewById(R.id.end_vertical_guideline);
      if (endVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(R.id.image_one);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = rootView.findViewById(R.id.image_three);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = rootView.findViewById(R.id.image_two);
      if (imageTwo == null) {
        break missingId;
      }

      // Lies between the image_two and ss_start_shopping lookups. A root of another type throws
      // ClassCastException here, so the last two lookups are not reached.
      CoordinatorLayout shopScanRoot = (CoordinatorLayout) rootView;

      id = R.id.ss_start_shopping;
      LDButton ssStartShopping = rootView.findViewById(R.id.ss_start_shopping);
      if (ssStartShopping == null) {
        break missingId;
      }

      id = R.id.start_vertical_guideline;
      Guideline startVerticalGuideline = rootView.findViewById(R.id.start_vertical_guideline);
      if (startVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.tv1;
      LDTextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the root is cast again for
      // the rootView field.
      return new ViewControllerShopScanOnboardingBinding((CoordinatorLayout) rootView, blurView,
          camera, endVerticalGuideline, guideline4, guideline5, imageOne, imageThree, imageTwo,
          shopScanRoot, ssStartShopping, startVerticalGuideline, tv1);
    }
    // Worked case: with guideline4 absent, blur_view, camera and end_vertical_guideline are found,
    // id then holds guideline4, and the thrown message names it. The images and the button are
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
