/*
 * Gives typed access to the four views of the loading placeholder tile: a card container and three
 * plain views in the image, price and title positions. inflate attaches the layout to a required
 * parent and binds that parent. bind checks each id in order and throws with the resource name of
 * the first one missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class TileProductLoadingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; inflate sets it to the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final View loadingProductTileImage;

  @NonNull
  public final View loadingProductTilePrice;

  @NonNull
  public final View loadingProductTileTitle;

  /**
   * Private, so that only bind can create an instance, and only after all four lookups succeed.
   */
  private TileProductLoadingBinding(@NonNull View rootView, @NonNull ConstraintLayout cardRoot,
      @NonNull View loadingProductTileImage, @NonNull View loadingProductTilePrice,
      @NonNull View loadingProductTileTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.loadingProductTileImage = loadingProductTileImage;
    this.loadingProductTilePrice = loadingProductTilePrice;
    this.loadingProductTileTitle = loadingProductTileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileProductLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted because the layout is attached to it immediately; a null parent
    // fails here with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tile_product_loading, parent);
    // The views now live under parent, so binding parent finds them; matching ids already present
    // earlier in parent would be found first.
    return bind(parent);
  }

  @NonNull
  public static TileProductLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // card_root is checked first, so a layout missing both card_root and the image placeholder
    // reports card_root.
    missingId: {
      id = R.id.card_root;
      ConstraintLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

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

      return new TileProductLoadingBinding(rootView, cardRoot, loadingProductTileImage,
          loadingProductTilePrice, loadingProductTileTitle);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
