/*
 * Binds the horizontal product tile, which holds image, title, price and already-purchased texts,
 * cart, deals and list buttons, a deals pager, a quantity stepper, a swipe layout and favourite
 * buttons. The layout is inflated straight into a parent the caller supplies, and that parent
 * becomes the binding's root. bind then finds all seventeen child views by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find. The root is kept as a plain
 * View, so bind places no type requirement on it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.ClickableSwipeLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductDealsViewPager;
import com.allelin.common.view.product.ProductTileStepper;

public final class TileHorizontalProductBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is the view
   * searched for every child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * This uses the same add_favourite_entry id as the button in the cart entry actions layout. A
   * lookup returns the first view with that id inside the root.
   */
  @NonNull
  public final LDButton addFavouriteEntry;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final LDTextView productAlreadyPurchased;

  @NonNull
  public final LinearLayoutCompat productTileBottomLinearlayout;

  @NonNull
  public final LDButton productTileCartBtn;

  @NonNull
  public final ClickableSwipeLayout productTileClickableSwipeLayout;

  @NonNull
  public final LDImageButton productTileDealsBtn;

  @NonNull
  public final ProductDealsViewPager productTileDealsPager;

  @NonNull
  public final ImageView productTileImage;

  @NonNull
  public final LDImageButton productTileMyListBtn;

  @NonNull
  public final LDTextView productTilePrice;

  @NonNull
  public final LDImageButton productTileRemoveMyListBtn;

  @NonNull
  public final ProductTileStepper productTileStepper;

  @NonNull
  public final LDTextView productTileTitle;

  @NonNull
  public final LDButton removeFavouriteEntry;

  /**
   * Found by the plain id view and typed only as View, so any widget carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that every instance comes from bind, which has null-checked all seventeen views
   * first.
   */
  private TileHorizontalProductBinding(@NonNull View rootView,
      @NonNull LinearLayout actionsContainer, @NonNull LDButton addFavouriteEntry,
      @NonNull ConstraintLayout cardRoot, @NonNull LDTextView productAlreadyPurchased,
      @NonNull LinearLayoutCompat productTileBottomLinearlayout,
      @NonNull LDButton productTileCartBtn,
      @NonNull ClickableSwipeLayout productTileClickableSwipeLayout,
      @NonNull LDImageButton productTileDealsBtn,
      @NonNull ProductDealsViewPager productTileDealsPager, @NonNull ImageView productTileImage,
      @NonNull LDImageButton productTileMyListBtn, @NonNull LDTextView productTilePrice,
      @NonNull LDImageButton productTileRemoveMyListBtn,
      @NonNull ProductTileStepper productTileStepper, @NonNull LDTextView productTileTitle,
      @NonNull LDButton removeFavouriteEntry, @NonNull View view) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addFavouriteEntry = addFavouriteEntry;
    this.cardRoot = cardRoot;
    this.productAlreadyPurchased = productAlreadyPurchased;
    this.productTileBottomLinearlayout = productTileBottomLinearlayout;
    this.productTileCartBtn = productTileCartBtn;
    this.productTileClickableSwipeLayout = productTileClickableSwipeLayout;
    this.productTileDealsBtn = productTileDealsBtn;
    this.productTileDealsPager = productTileDealsPager;
    this.productTileImage = productTileImage;
    this.productTileMyListBtn = productTileMyListBtn;
    this.productTilePrice = productTilePrice;
    this.productTileRemoveMyListBtn = productTileRemoveMyListBtn;
    this.productTileStepper = productTileStepper;
    this.productTileTitle = productTileTitle;
    this.removeFavouriteEntry = removeFavouriteEntry;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the views are attached to parent and parent itself becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, inflate adds the tile's views to parent
    // rather than returning a detached tree.
    inflater.inflate(R.layout.tile_horizontal_product, parent);
    // Binding the parent means the search covers all of it, including any children it already had
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static TileHorizontalProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks stop at the first miss. If actions_container and add_favourite_entry are found but
    // card_root is not, id holds R.id.card_root at the break and the remaining fourteen lookups
    // are skipped.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.add_favourite_entry;
      LDButton addFavouriteEntry = rootView.findViewById(id);
      if (addFavouriteEntry == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.product_already_purchased;
      LDTextView productAlreadyPurchased = rootView.findViewById(id);
      if (productAlreadyPurchased == null) {
        break missingId;
      }

      id = R.id.product_tile_bottom_linearlayout;
      LinearLayoutCompat productTileBottomLinearlayout = rootView.findViewById(id);
      if (productTileBottomLinearlayout == null) {
        break missingId;
      }

      id = R.id.product_tile_cart_btn;
      LDButton productTileCartBtn = rootView.findViewById(id);
      if (productTileCartBtn == null) {
        break missingId;
      }

      id = R.id.product_tile_clickable_swipe_layout;
      ClickableSwipeLayout productTileClickableSwipeLayout = rootView.findViewById(id);
      if (productTileClickableSwipeLayout == null) {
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

      id = R.id.product_tile_image;
      // Typed as ImageView rather than a library widget, so any ImageView subclass with this id
      // passes the lookup.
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

      id = R.id.product_tile_remove_my_list_btn;
      LDImageButton productTileRemoveMyListBtn = rootView.findViewById(id);
      if (productTileRemoveMyListBtn == null) {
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

      id = R.id.remove_favourite_entry;
      LDButton removeFavouriteEntry = rootView.findViewById(id);
      if (removeFavouriteEntry == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Every argument has passed its null check. rootView is stored without a cast, unlike the
      // root in the other bindings that cast theirs.
      return new TileHorizontalProductBinding(rootView, actionsContainer, addFavouriteEntry,
          cardRoot, productAlreadyPurchased, productTileBottomLinearlayout, productTileCartBtn,
          productTileClickableSwipeLayout, productTileDealsBtn, productTileDealsPager,
          productTileImage, productTileMyListBtn, productTilePrice, productTileRemoveMyListBtn,
          productTileStepper, productTileTitle, removeFavouriteEntry, view);
    }
    // getResourceName gives the readable name of the id that failed, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
