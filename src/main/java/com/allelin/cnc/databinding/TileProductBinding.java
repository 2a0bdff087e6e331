/*
 * Holds typed references to the thirteen views of the product tile layout, so callers can reach
 * them without their own lookups. inflate adds the layout's views straight into a given parent and
 * then hands that parent to bind, so the parent itself becomes the binding's root. bind looks up
 * each view by id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Otherwise it builds the binding through the private constructor, which
 * only stores the references.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductDealsViewPager;
import com.allelin.common.view.product.ProductTileStepper;

public final class TileProductBinding implements ViewBinding {
  /**
   * Root returned by getRoot; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final PcoBadgeView pcoBadge;

  @NonNull
  public final LDTextView productAlreadyPurchased;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final LDImageButton productTileDealsBtn;

  @NonNull
  public final ProductDealsViewPager productTileDealsPager;

  @NonNull
  public final View productTileDivider;

  @NonNull
  public final ImageView productTileImage;

  @NonNull
  public final LDImageButton productTileMyListBtn;

  @NonNull
  public final LDTextView productTilePrice;

  @NonNull
  public final ProductTileStepper productTileStepper;

  @NonNull
  public final LDTextView productTileTitle;

  /**
   * Only reached from bind once every lookup has returned a non-null view, so every field of a
   * built binding is non-null.
   */
  private TileProductBinding(@NonNull View rootView, @NonNull LinearLayout actionsContainer,
      @NonNull ConstraintLayout cardRoot, @NonNull PcoBadgeView pcoBadge,
      @NonNull LDTextView productAlreadyPurchased, @NonNull LDButton productTileCartBtn,
      @NonNull LDImageButton productTileDealsBtn, @NonNull ProductDealsViewPager productTileDealsPager,
      @NonNull View productTileDivider, @NonNull ImageView productTileImage,
      @NonNull LDImageButton productTileMyListBtn, @NonNull LDTextView productTilePrice,
      @NonNull ProductTileStepper productTileStepper, @NonNull LDTextView productTileTitle) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.cardRoot = cardRoot;
    this.pcoBadge = pcoBadge;
    this.productAlreadyPurchased = productAlreadyPurchased;
    this.productTileCartBtn = productTileCartBtn;
    this.productTileDealsBtn = productTileDealsBtn;
    this.productTileDealsPager = productTileDealsPager;
    this.productTileDivider = productTileDivider;
    this.productTileImage = productTileImage;
    this.productTileMyListBtn = productTileMyListBtn;
    this.productTilePrice = productTilePrice;
    this.productTileStepper = productTileStepper;
    this.productTileTitle = productTileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent at once, with no option to defer, so parent must be non-null.
   * The explicit check turns a null parent into a NullPointerException naming "parent" before any
   * inflation happens.
   */
  @NonNull
  public static TileProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views under parent; the returned view is
    // ignored because bind is handed parent directly.
    inflater.inflate(R.layout.tile_product, parent);
    // bind searches the whole parent, so if it already holds views with these ids from an earlier
    // inflate, findViewById returns the ones it meets first in child order.
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all thirteen ids; the root itself is stored as is,
   * without a type check or cast.
   */
  @NonNull
  public static TileProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Example: if every view up to product_tile_image is found but product_tile_my_list_btn is
    // not, id still holds R.id.product_tile_my_list_btn when control leaves the block, and no
    // later view is looked up.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.pco_badge;
      PcoBadgeView pcoBadge = rootView.findViewById(id);
      if (pcoBadge == null) {
        break missingId;
      }

      id = R.id.product_already_purchased;
      LDTextView productAlreadyPurchased = rootView.findViewById(id);
      if (productAlreadyPurchased == null) {
        break missingId;
      }

      id = R.id.product_tile_cart_btn;
      LDButton productTileCartBtn = rootView.findViewById(id);
      if (productTileCartBtn == null) {
        break missingId;
      }

      id = R.id.product_tile_deals_btn;
      LDImageButton productTileDealsBtn = rootView.findViewById(id);
      if (productTileDealsBtn == null) {
        break missingId;
      }

      id = R.id.product_tile_deals_pager;
      ProductDealsViewPager productTileDealsPager = rootView.findViewById(id);
      if (productTileDealsPager == null) {
        break missingId;
      }

      id = R.id.product_tile_divider;
      View productTileDivider = rootView.findViewById(id);
      if (productTileDivider == null) {
        break missingId;
      }

      id = R.id.product_tile_image;
      ImageView productTileImage = rootView.findViewById(id);
      if (productTileImage == null) {
        break missingId;
      }

      id = R.id.product_tile_my_list_btn;
      LDImageButton productTileMyListBtn = rootView.findViewById(id);
      if (productTileMyListBtn == null) {
        break missingId;
      }

      id = R.id.product_tile_price;
      LDTextView productTilePrice = rootView.findViewById(id);
      if (productTilePrice == null) {
        break missingId;
      }

      id = R.id.product_tile_stepper;
      ProductTileStepper productTileStepper = rootView.findViewById(id);
      if (productTileStepper == null) {
        break missingId;
      }

      id = R.id.product_tile_title;
      LDTextView productTileTitle = rootView.findViewById(id);
      if (productTileTitle == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out of the block.
      return new TileProductBinding(rootView, actionsContainer, cardRoot, pcoBadge,
          productAlreadyPurchased, productTileCartBtn, productTileDealsBtn, productTileDealsPager,
          productTileDivider, productTileImage, productTileMyListBtn, productTilePrice,
          productTileStepper, productTileTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/product_tile_my_list_btn for the example above; an id unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
