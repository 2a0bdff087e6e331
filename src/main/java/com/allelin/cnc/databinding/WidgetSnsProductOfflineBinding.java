/*
 * Binds the image, cart button, stepper and title of the widget_sns_product_offline layout to
 * typed fields, and exposes the root as both getRoot and tileRoot. The inflate overloads build the
 * layout and hand it to bind, which also accepts a tree that already exists. bind looks up the
 * three app ids first, then casts the root, and only then looks up title, whose id comes from the
 * pco.offers R class rather than this module's R. Any missing view ends in a NullPointerException
 * that names its id.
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

public final class WidgetSnsProductOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView productImage;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final ProductTileStepper productTileStepper;

  /**
   * Same object as the root, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout tileRoot;

  @NonNull
  public final LDTextView title;

  private WidgetSnsProductOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView productImage, @NonNull LDButton productTileCartBtn,
      @NonNull ProductTileStepper productTileStepper, @NonNull ConstraintLayout tileRoot,
      @NonNull LDTextView title) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productTileCartBtn = productTileCartBtn;
    this.productTileStepper = productTileStepper;
    this.tileRoot = tileRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnsProductOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsProductOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sns_product_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsProductOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that lookup, so the error below names the first
    // absent view.
    missingId: {
      id = R.id.product_image;
      LDImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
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

      // This cast runs before the title lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even if title is also missing.
      ConstraintLayout tileRoot = (ConstraintLayout) rootView;

      // This id belongs to the pco.offers R class, so the layout's title view must use that id for
      // the lookup to find it.
      id = pco.offers.R.id.title;
      LDTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new WidgetSnsProductOfflineBinding((ConstraintLayout) rootView, productImage,
          productTileCartBtn, productTileStepper, tileRoot, title);
    }
    // Reached only after a break. If the title is the only absent view, getResourceName reports
    // its name from the pco.offers resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
