/*
 * Gives typed access to the add-product layout: add-to-cart and cancel buttons, a background
 * image, a product tile frame and the weight-entry controls. Both inflate overloads produce a view
 * tree and hand it to bind. bind looks up nine children by ID in a fixed order and calls the
 * private constructor only when all are found; otherwise it throws a NullPointerException naming
 * the first one missing. shopScanAddProductLayout is never searched for, since it is the root
 * itself.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerShopScanAddProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton addToCartButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LDButton cancelButton;

  @NonNull
  public final FrameLayout productTile;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout shopScanAddProductLayout;

  @NonNull
  public final LDTextView weightAddMessage;

  @NonNull
  public final LDButton weightAddToCart;

  @NonNull
  public final LDEditText weightInput;

  @NonNull
  public final ConstraintLayout weightOptions;

  @NonNull
  public final LDTextView weightUnit;

  private ViewControllerShopScanAddProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton addToCartButton, @NonNull ImageView background,
      @NonNull LDButton cancelButton, @NonNull FrameLayout productTile,
      @NonNull CoordinatorLayout shopScanAddProductLayout, @NonNull LDTextView weightAddMessage,
      @NonNull LDButton weightAddToCart, @NonNull LDEditText weightInput,
      @NonNull ConstraintLayout weightOptions, @NonNull LDTextView weightUnit) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.background = background;
    this.cancelButton = cancelButton;
    this.productTile = productTile;
    this.shopScanAddProductLayout = shopScanAddProductLayout;
    this.weightAddMessage = weightAddMessage;
    this.weightAddToCart = weightAddToCart;
    this.weightInput = weightInput;
    this.weightOptions = weightOptions;
    this.weightUnit = weightUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanAddProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the returned root for the caller to add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanAddProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but with the parent given, so layout params can come from it. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanAddProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.add_to_cart_button;
      LDButton addToCartButton = rootView.findViewById(R.id.add_to_cart_button);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      LDButton cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.product_tile;
      FrameLayout productTile = rootView.findViewById(R.id.product_tile);
      if (productTile == null) {
        break missingId;
      }

      // No ID is set here because the root needs no search. The cast sits between lookups, so a
      // root that is not a CoordinatorLayout throws ClassCastException before the weight views are
      // checked.
      CoordinatorLayout shopScanAddProductLayout = (CoordinatorLayout) rootView;

      id = R.id.weight_add_message;
      LDTextView weightAddMessage = rootView.findViewById(R.id.weight_add_message);
      if (weightAddMessage == null) {
        break missingId;
      }

      id = R.id.weight_add_to_cart;
      LDButton weightAddToCart = rootView.findViewById(R.id.weight_add_to_cart);
      if (weightAddToCart == null) {
        break missingId;
      }

      id = R.id.weight_input;
      LDEditText weightInput = rootView.findViewById(R.id.weight_input);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.weight_options;
      ConstraintLayout weightOptions = rootView.findViewById(R.id.weight_options);
      if (weightOptions == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      LDTextView weightUnit = rootView.findViewById(R.id.weight_unit);
      if (weightUnit == null) {
        break missingId;
      }

      return new ViewControllerShopScanAddProductBinding((CoordinatorLayout) rootView,
          addToCartButton, background, cancelButton, productTile, shopScanAddProductLayout,
          weightAddMessage, weightAddToCart, weightInput, weightOptions, weightUnit);
    }
    // getResourceName turns the int kept in id into its resource name for the message. If only
    // weight_unit is absent, all eight earlier checks pass and the message ends with weight_unit's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
