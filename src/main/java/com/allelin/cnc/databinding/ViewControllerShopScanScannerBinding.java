/*
 * Binds the scanner layout to typed fields: barcode focus and overlay layouts, a BarcodeView,
 * content and subtotal texts, a dismiss image button, an item-by-code button with its tooltip
 * layout, and a torch ToggleButton. Both inflate overloads finish in bind. bind resolves nine
 * children by ID in a fixed order and builds the binding only if none is null; the first absent
 * child ends the search with a NullPointerException naming its resource. No public field aliases
 * the root; it is reachable only through getRoot.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.BarcodeOverlayLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDTooltipLayout;

public final class ViewControllerShopScanScannerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BarcodeFocusLayout barcodeFocusLayout;

  @NonNull
  public final BarcodeOverlayLayout barcodeOverlay;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final LDTextView contentTextView;

  @NonNull
  public final LDImageButton dismissButton;

  @NonNull
  public final LDButton itemByCodeButton;

  @NonNull
  public final LDTooltipLayout itemByCodeTooltip;

  @NonNull
  public final LDTextView subtotalTextView;

  @NonNull
  public final ToggleButton torchButton;

  private ViewControllerShopScanScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BarcodeFocusLayout barcodeFocusLayout,
      @NonNull BarcodeOverlayLayout barcodeOverlay, @NonNull BarcodeView barcodeView,
      @NonNull LDTextView contentTextView, @NonNull LDImageButton dismissButton,
      @NonNull LDButton itemByCodeButton, @NonNull LDTooltipLayout itemByCodeTooltip,
      @NonNull LDTextView subtotalTextView, @NonNull ToggleButton torchButton) {
    this.rootView = rootView;
    this.barcodeFocusLayout = barcodeFocusLayout;
    this.barcodeOverlay = barcodeOverlay;
    this.barcodeView = barcodeView;
    this.contentTextView = contentTextView;
    this.dismissButton = dismissButton;
    this.itemByCodeButton = itemByCodeButton;
    this.itemByCodeTooltip = itemByCodeTooltip;
    this.subtotalTextView = subtotalTextView;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the inflated root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check breaks to the code after this block with id still set to the view just
    // sought.
    missingId: {
      id = R.id.barcode_focus_layout;
      BarcodeFocusLayout barcodeFocusLayout = rootView.findViewById(R.id.barcode_focus_layout);
      if (barcodeFocusLayout == null) {
        break missingId;
      }

      id = R.id.barcode_overlay;
      BarcodeOverlayLayout barcodeOverlay = rootView.findViewById(R.id.barcode_overlay);
      if (barcodeOverlay == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      BarcodeView barcodeView = rootView.findViewById(R.id.barcode_view);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      LDTextView contentTextView = rootView.findViewById(R.id.content_text_view);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      LDImageButton dismissButton = rootView.findViewById(R.id.dismiss_button);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.item_by_code_button;
      LDButton itemByCodeButton = rootView.findViewById(R.id.item_by_code_button);
      if (itemByCodeButton == null) {
        break missingId;
      }

      id = R.id.item_by_code_tooltip;
      LDTooltipLayout itemByCodeTooltip = rootView.findViewById(R.id.item_by_code_tooltip);
      if (itemByCodeTooltip == null) {
        break missingId;
      }

      id = R.id.subtotal_text_view;
      LDTextView subtotalTextView = rootView.findViewById(R.id.subtotal_text_view);
      if (subtotalTextView == null) {
        break missingId;
      }

      id = R.id.torch_button;
      // Last lookup: only a layout with all eight earlier children present gets this far.
      ToggleButton torchButton = rootView.findViewById(R.id.torch_button);
      if (torchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after all nine lookups succeed.
      return new ViewControllerShopScanScannerBinding((CoordinatorLayout) rootView,
          barcodeFocusLayout, barcodeOverlay, barcodeView, contentTextView, dismissButton,
          itemByCodeButton, itemByCodeTooltip, subtotalTextView, torchButton);
    }
    // If item_by_code_tooltip is missing, id was set to that ID just before its lookup.
    // getResourceName then yields its name, and the message is the fixed prefix followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
