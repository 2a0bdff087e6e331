/*
 * Binds the scan-barcode layout, whose root is a CoordinatorLayout, to eleven typed child views
 * found by ID. The layout is inflated without attaching, optionally added to a parent by hand, and
 * then passed to bind. bind either returns a fully populated instance or throws, naming the first
 * ID it could not find. Widget fields are final and set once in the constructor, so a binding
 * always points at the same view tree.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.BarcodeOverlayLayout;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public final class ViewControllerScanBarcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete CoordinatorLayout type rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BarcodeFocusLayout barcodeLayout;

  @NonNull
  public final BarcodeOverlayLayout barcodeView;

  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final BarcodeView camera;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final LDProductRecyclerView scanHistoryList;

  /**
   * Declared as plain View, so any widget type with this ID passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LDImageButton shopScanCloseButton;

  @NonNull
  public final ConstraintLayout shopScanModal;

  @NonNull
  public final LDTextView shopScanTitle;

  @NonNull
  public final Button ssSetupButton;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ViewControllerScanBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BarcodeFocusLayout barcodeLayout, @NonNull BarcodeOverlayLayout barcodeView,
      @NonNull LinearLayout bottomSheetView, @NonNull BarcodeView camera,
      @NonNull ImageView onboardingImage, @NonNull LDProductRecyclerView scanHistoryList,
      @NonNull View separator, @NonNull LDImageButton shopScanCloseButton,
      @NonNull ConstraintLayout shopScanModal, @NonNull LDTextView shopScanTitle,
      @NonNull Button ssSetupButton) {
    this.rootView = rootView;
    this.barcodeLayout = barcodeLayout;
    this.barcodeView = barcodeView;
    this.bottomSheetView = bottomSheetView;
    this.camera = camera;
    this.onboardingImage = onboardingImage;
    this.scanHistoryList = scanHistoryList;
    this.separator = separator;
    this.shopScanCloseButton = shopScanCloseButton;
    this.shopScanModal = shopScanModal;
    this.shopScanTitle = shopScanTitle;
    this.ssSetupButton = ssSetupButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout parameters and unattached; callers must add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView call below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.view_controller_scan_barcode, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerScanBarcodeBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the message after the block reports the right view.
    int id;
    // Lookups run in field order, and the first null breaks out. If shop_scan_modal is missing, id
    // ends as R.id.shop_scan_modal, and shop_scan_title and ss_setup_button are never looked up.
    missingId: {
      id = R.id.barcode_layout;
      // findViewById is generic, so if a view with this ID exists but is another type, the
      // assignment throws ClassCastException instead of breaking.
      BarcodeFocusLayout barcodeLayout = rootView.findViewById(id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      BarcodeOverlayLayout barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view;
      LinearLayout bottomSheetView = rootView.findViewById(id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.camera;
      BarcodeView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.scan_history_list;
      LDProductRecyclerView scanHistoryList = rootView.findViewById(id);
      if (scanHistoryList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shop_scan_close_button;
      LDImageButton shopScanCloseButton = rootView.findViewById(id);
      if (shopScanCloseButton == null) {
        break missingId;
      }

      id = R.id.shop_scan_modal;
      ConstraintLayout shopScanModal = rootView.findViewById(id);
      if (shopScanModal == null) {
        break missingId;
      }

      id = R.id.shop_scan_title;
      LDTextView shopScanTitle = rootView.findViewById(id);
      if (shopScanTitle == null) {
        break missingId;
      }

      id = R.id.ss_setup_button;
      Button ssSetupButton = rootView.findViewById(id);
      if (ssSetupButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other type throws
      // ClassCastException here.
      return new ViewControllerScanBarcodeBinding((CoordinatorLayout) rootView, barcodeLayout,
          barcodeView, bottomSheetView, camera, onboardingImage, scanHistoryList, separator,
          shopScanCloseButton, shopScanModal, shopScanTitle, ssSetupButton);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
