/*
 * Gives typed access to the horizontal loading placeholder, whose top-level view is a
 * ConstraintLayout that doubles as the card container. inflate creates the layout detached,
 * optionally adds it to a parent afterwards, and then binds the new view itself, so after inflate
 * the root is the inflated layout. bind casts that root before any lookup, then checks the three
 * placeholder ids in order and throws with the name of the first one missing.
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

public final class TileProductLoadingHorizontalBinding implements ViewBinding {
  /**
   * Same object as cardRoot; both fields point at the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final View loadingProductTileImage;

  @NonNull
  public final View loadingProductTilePrice;

  @NonNull
  public final View loadingProductTileTitle;

  private TileProductLoadingHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull View loadingProductTileImage,
      @NonNull View loadingProductTilePrice, @NonNull View loadingProductTileTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.loadingProductTileImage = loadingProductTileImage;
    this.loadingProductTilePrice = loadingProductTilePrice;
    this.loadingProductTileTitle = loadingProductTileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileProductLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, for callers that attach the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileProductLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.tile_product_loading_horizontal, parent, false);
    // attachToParent true with a null parent fails on addView with a NullPointerException, so the
    // flag must only be set when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileProductLoadingHorizontalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The card container is the root itself, so no card_root lookup is made. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any missing-view check.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.loading_product_tile_image;
      View loadingProductTileImage = rootView.findViewById(id);
      if (loadingProductTileImage == null) {
        break missingId;
      }

      id = R.id.loading_product_tile_price;
      View loadingProductTilePrice = rootView.findViewById(id);
      if (loadingProductTilePrice == null) {
        break missingId;
      }

      id = R.id.loading_product_tile_title;
      View loadingProductTileTitle = rootView.findViewById(id);
      if (loadingProductTileTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; after the cast above this one cannot
      // fail.
      return new TileProductLoadingHorizontalBinding((ConstraintLayout) rootView, cardRoot,
          loadingProductTileImage, loadingProductTilePrice, loadingProductTileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
