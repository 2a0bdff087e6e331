/*
 * Binds the four required children of the widget_sns_add_packaged_offline layout to typed fields
 * and keeps the ConstraintLayout root for getRoot. The inflate overloads build the layout and hand
 * it to bind. bind checks barcode_number, icon, product_tile_cart_btn and product_tile_stepper in
 * that order before it constructs the instance. There is no tileRoot field, so the root is
 * reachable only through getRoot.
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
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

public final class WidgetSnsAddPackagedOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView barcodeNumber;

  @NonNull
  public final LDImageView icon;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final ProductTileStepper productTileStepper;

  private WidgetSnsAddPackagedOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView barcodeNumber, @NonNull LDImageView icon,
      @NonNull LDButton productTileCartBtn, @NonNull ProductTileStepper productTileStepper) {
    this.rootView = rootView;
    this.barcodeNumber = barcodeNumber;
    this.icon = icon;
    this.productTileCartBtn = productTileCartBtn;
    this.productTileStepper = productTileStepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnsAddPackagedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsAddPackagedOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.widget_sns_add_packaged_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsAddPackagedOfflineBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id still set to that view's id, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.barcode_number;
      LDTextView barcodeNumber = rootView.findViewById(id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.icon;
      LDImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.product_tile_cart_btn;
      LDButton productTileCartBtn = rootView.findViewById(id);
      if (productTileCartBtn == null) {
        break missingId;
      }

      id = R.id.product_tile_stepper;
      ProductTileStepper productTileStepper = rootView.findViewById(id);
      if (productTileStepper == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type shows
      // up as a ClassCastException rather than a missing-id error.
      return new WidgetSnsAddPackagedOfflineBinding((ConstraintLayout) rootView, barcodeNumber,
          icon, productTileCartBtn, productTileStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. For example, if both icon and product_tile_stepper are
    // absent, the message reports icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
