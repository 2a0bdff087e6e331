/*
 * Holds typed references to the nine views of a product tile under a CardView root. These are two
 * images, a container for the sold-and-shipped row, an inner ConstraintLayout, and five text views
 * for price, former price, seller, title and variants. Either inflate method builds
 * view_holder_mkt_product_tile and calls bind. bind looks up all nine children in a fixed order
 * and constructs the holder only if none is missing.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.producttile.R;

public final class ViewHolderMktProductTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearSoldShipped;

  /**
   * This field is the child view with ID parent inside the tile; it is unrelated to the ViewGroup
   * parameter of inflate that shares its name.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final PcExpressTextView price;

  @NonNull
  public final PcExpressTextView soldAndShipBy;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final PcExpressTextView variantsPlaceholder;

  @NonNull
  public final PcExpressTextView wasPrice;

  private ViewHolderMktProductTileBinding(@NonNull CardView rootView, @NonNull ImageView boxIcon,
      @NonNull ImageView image, @NonNull LinearLayout linearSoldShipped,
      @NonNull ConstraintLayout parent, @NonNull PcExpressTextView price,
      @NonNull PcExpressTextView soldAndShipBy, @NonNull PcExpressTextView title,
      @NonNull PcExpressTextView variantsPlaceholder, @NonNull PcExpressTextView wasPrice) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.image = image;
    this.linearSoldShipped = linearSoldShipped;
    this.parent = parent;
    this.price = price;
    this.soldAndShipBy = soldAndShipBy;
    this.title = title;
    this.variantsPlaceholder = variantsPlaceholder;
    this.wasPrice = wasPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMktProductTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; without a parent, the root's layout attributes give it no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMktProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, not the field. It is used only to build layout
    // parameters, because attaching is left to the next step so that bind still receives the
    // CardView root.
    View root = inflater.inflate(R.layout.view_holder_mkt_product_tile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMktProductTileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.box_icon;
      ImageView boxIcon = rootView.findViewById(id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_sold_shipped;
      LinearLayout linearSoldShipped = rootView.findViewById(id);
      if (linearSoldShipped == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local, also named parent, holds the found child and is later stored in the field of
      // the same name.
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.price;
      PcExpressTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sold_and_ship_by;
      PcExpressTextView soldAndShipBy = rootView.findViewById(id);
      if (soldAndShipBy == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variants_placeholder;
      PcExpressTextView variantsPlaceholder = rootView.findViewById(id);
      if (variantsPlaceholder == null) {
        break missingId;
      }

      id = R.id.was_price;
      PcExpressTextView wasPrice = rootView.findViewById(id);
      if (wasPrice == null) {
        break missingId;
      }

      // Reached with all nine views found; the cast needs the layout's root to be a CardView and
      // throws ClassCastException otherwise.
      return new ViewHolderMktProductTileBinding((CardView) rootView, boxIcon, image,
          linearSoldShipped, parent, price, soldAndShipBy, title, variantsPlaceholder, wasPrice);
    }
    // id keeps the last value assigned before the break. If image and was_price are both absent,
    // the block stops at the second lookup and only image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
