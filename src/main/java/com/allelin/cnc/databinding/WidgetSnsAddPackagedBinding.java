/*
 * Wraps the views of the widget_sns_add_packaged layout in one object whose public final fields
 * give typed access to each child view. Callers get an instance in one of two ways: an inflate
 * overload builds the layout, or bind takes a view tree that already exists. Both paths end in
 * bind, which looks up every required child by id and only then calls the private constructor, so
 * a returned instance always holds non-null views. If a child is missing, binding stops with a
 * NullPointerException that names the first absent id. The root must be a ConstraintLayout, and
 * tileRoot is that same root object.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

public final class WidgetSnsAddPackagedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout carouselView;

  @NonNull
  public final LDTextView cartCount;

  @NonNull
  public final LDTextView maxItems;

  @NonNull
  public final PcoBadgeView pcoBadge;

  @NonNull
  public final LDTextView pricePerUnit;

  @NonNull
  public final LDImageView productImage;

  @NonNull
  public final LDTextView productName;

  @NonNull
  public final LDTextView productPrice;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final ProductTileStepper productTileStepper;

  @NonNull
  public final LDImageView tagButton;

  /**
   * Same object as rootView, because bind casts the root itself to fill this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout tileRoot;

  private WidgetSnsAddPackagedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout carouselView, @NonNull LDTextView cartCount,
      @NonNull LDTextView maxItems, @NonNull PcoBadgeView pcoBadge, @NonNull LDTextView pricePerUnit,
      @NonNull LDImageView productImage, @NonNull LDTextView productName,
      @NonNull LDTextView productPrice, @NonNull LDButton productTileCartBtn,
      @NonNull ProductTileStepper productTileStepper, @NonNull LDImageView tagButton,
      @NonNull ConstraintLayout tileRoot) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.cartCount = cartCount;
    this.maxItems = maxItems;
    this.pcoBadge = pcoBadge;
    this.pricePerUnit = pricePerUnit;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productTileCartBtn = productTileCartBtn;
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
  public static WidgetSnsAddPackagedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsAddPackagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the next step. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.widget_sns_add_packaged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsAddPackagedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block. The only normal exit is the return
    // inside it, so reaching the code after the block always means a required view is missing.
    missingId: {
      id = R.id.carousel_view;
      // findViewById searches the root and all its descendants. Assigning the result to a typed
      // local also requires the found view to be of that type.
      FrameLayout carouselView = rootView.findViewById(id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.cart_count;
      LDTextView cartCount = rootView.findViewById(id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.max_items;
      LDTextView maxItems = rootView.findViewById(id);
      if (maxItems == null) {
        break missingId;
      }

      id = R.id.pco_badge;
      PcoBadgeView pcoBadge = rootView.findViewById(id);
      if (pcoBadge == null) {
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

      id = R.id.tag_button;
      LDImageView tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is used. A root that is not a
      // ConstraintLayout fails with a ClassCastException, but only after all eleven children were
      // found.
      ConstraintLayout tileRoot = (ConstraintLayout) rootView;

      return new WidgetSnsAddPackagedBinding((ConstraintLayout) rootView, carouselView, cartCount,
          maxItems, pcoBadge, pricePerUnit, productImage, productName, productPrice,
          productTileCartBtn, productTileStepper, tagButton, tileRoot);
    }
    // Reached only through a break. If carousel_view is absent, for example, its resource name is
    // reported even when later views are also missing, because the lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
