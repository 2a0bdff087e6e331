/*
 * Binds the children of the widget_sns_add_weighted layout to typed fields for a tile that shows a
 * unit price, a price and a quantity stepper. An inflate overload inflates the layout and calls
 * bind, or bind can be called directly on a tree that already exists. bind checks seven children
 * in order, then reuses the root as tileRoot and constructs the instance; a null at any step ends
 * in a NullPointerException naming that id. Compared with WidgetSnsAddPackagedBinding, it binds
 * the stepper but no cart button, carousel, cart count or badge. The root must be a
 * ConstraintLayout.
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
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

public final class WidgetSnsAddWeightedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView maxItems;

  @NonNull
  public final LDTextView pricePerUnit;

  @NonNull
  public final LDImageView productImage;

  @NonNull
  public final LDTextView productName;

  @NonNull
  public final LDTextView productPrice;

  @NonNull
  public final ProductTileStepper productTileStepper;

  @NonNull
  public final LDImageView tagButton;

  /**
   * Same object as rootView, because bind casts the root into this field rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout tileRoot;

  private WidgetSnsAddWeightedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView maxItems, @NonNull LDTextView pricePerUnit,
      @NonNull LDImageView productImage, @NonNull LDTextView productName,
      @NonNull LDTextView productPrice, @NonNull ProductTileStepper productTileStepper,
      @NonNull LDImageView tagButton, @NonNull ConstraintLayout tileRoot) {
    this.rootView = rootView;
    this.maxItems = maxItems;
    this.pricePerUnit = pricePerUnit;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productTileStepper = productTileStepper;
    this.tagButton = tagButton;
    this.tileRoot = tileRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnsAddWeightedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and remains unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsAddWeightedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it, and attaching happens below. This means
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.widget_sns_add_weighted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsAddWeightedBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so it names the failing view once control leaves
    // the labelled block.
    int id;
    // Any null result breaks out of this block, and the return inside it is the only normal exit.
    // Falling through to the code below therefore always signals a missing view.
    missingId: {
      id = R.id.max_items;
      LDTextView maxItems = rootView.findViewById(id);
      if (maxItems == null) {
        break missingId;
      }

      id = R.id.price_per_unit;
      LDTextView pricePerUnit = rootView.findViewById(id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = R.id.product_image;
      LDImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      LDTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      LDTextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_tile_stepper;
      ProductTileStepper productTileStepper = rootView.findViewById(id);
      if (productTileStepper == null) {
        break missingId;
      }

      id = R.id.tag_button;
      LDImageView tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      // This cast happens after all seven children were found, so a wrong root type gives a
      // ClassCastException rather than a missing-id error.
      ConstraintLayout tileRoot = (ConstraintLayout) rootView;

      return new WidgetSnsAddWeightedBinding((ConstraintLayout) rootView, maxItems, pricePerUnit,
          productImage, productName, productPrice, productTileStepper, tagButton, tileRoot);
    }
    // Only the first missing id is reported. For example, if both max_items and tag_button are
    // absent, the message names max_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
