/*
 * Binds the cart entry content layout: a ConstraintLayout root with a checkbox, image, divider,
 * price and title texts, a cart button, a quantity stepper and a nested weight layout. inflate
 * builds the tree from R.layout.tile_cart_entry_content and hands its root to bind. bind looks up
 * each child in turn and wraps the weight layout in its own ProductTileStepperSsWeightBinding. It
 * then either constructs the binding or throws a NullPointerException naming the first missing id.
 * The root and cartContainer are the same ConstraintLayout object.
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
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

public final class TileCartEntryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDCheckBox cartCheckbox;

  /**
   * Not a separate child: bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout cartContainer;

  @NonNull
  public final LDImageView image;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final LDTextView pricePerUnit;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final ProductTileStepper productTileStepper;

  @NonNull
  public final LDTextView promo;

  /**
   * Held as a nested binding rather than a raw view, so the weight layout's own children are
   * reached through it.
   */
  @NonNull
  public final ProductTileStepperSsWeightBinding ssWeightLayout;

  @NonNull
  public final LDTextView title;

  @NonNull
  public final LDTextView totalPrice;

  /**
   * Reached only from bind, after every looked-up view has passed its null check.
   */
  private TileCartEntryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDCheckBox cartCheckbox, @NonNull ConstraintLayout cartContainer,
      @NonNull LDImageView image, @NonNull View itemDivider, @NonNull LDTextView pricePerUnit,
      @NonNull LDButton productTileCartBtn, @NonNull ProductTileStepper productTileStepper,
      @NonNull LDTextView promo, @NonNull ProductTileStepperSsWeightBinding ssWeightLayout,
      @NonNull LDTextView title, @NonNull LDTextView totalPrice) {
    this.rootView = rootView;
    this.cartCheckbox = cartCheckbox;
    this.cartContainer = cartContainer;
    this.image = image;
    this.itemDivider = itemDivider;
    this.pricePerUnit = pricePerUnit;
    this.productTileCartBtn = productTileCartBtn;
    this.productTileStepper = productTileStepper;
    this.promo = promo;
    this.ssWeightLayout = ssWeightLayout;
    this.title = title;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileCartEntryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileCartEntryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tile_cart_entry_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileCartEntryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If cart_checkbox and image are found but item_divider is not, id holds R.id.item_divider at
    // the break and the message names that id.
    missingId: {
      id = R.id.cart_checkbox;
      LDCheckBox cartCheckbox = rootView.findViewById(id);
      if (cartCheckbox == null) {
        break missingId;
      }

      // There is no lookup here and id is not updated. A root that is not a ConstraintLayout
      // throws a ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout cartContainer = (ConstraintLayout) rootView;

      id = R.id.image;
      LDImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.price_per_unit;
      LDTextView pricePerUnit = rootView.findViewById(id);
      if (pricePerUnit == null) {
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

      id = R.id.promo;
      LDTextView promo = rootView.findViewById(id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.ss_weight_layout;
      View ssWeightLayout = rootView.findViewById(id);
      if (ssWeightLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the weight layout is found, before title and total
      // price are checked. Its bind therefore runs even when a later lookup fails.
      ProductTileStepperSsWeightBinding binding_ssWeightLayout = ProductTileStepperSsWeightBinding.bind(ssWeightLayout);

      // This id comes from the pco.offers R class, not com.allelin.cnc.R, so the lookup matches the
      // title view only if the layout uses that same id.
      id = pco.offers.R.id.title;
      LDTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price;
      LDTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // This cast repeats the one made for cartContainer and cannot fail once that one has passed.
      return new TileCartEntryContentBinding((ConstraintLayout) rootView, cartCheckbox,
          cartContainer, image, itemDivider, pricePerUnit, productTileCartBtn, productTileStepper,
          promo, binding_ssWeightLayout, title, totalPrice);
    }
    // getResourceName turns the last id tried into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
