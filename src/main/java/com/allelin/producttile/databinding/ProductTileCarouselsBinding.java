/*
 * Wraps the product_tile_carousels layout: a LinearLayout root holding one PcxProductTileCarousels
 * view. Both inflate methods end in bind, which requires that single child and casts the root to
 * LinearLayout.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.producttile.R;
import com.allelin.producttile.components.PcxProductTileCarousels;

public final class ProductTileCarouselsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcxProductTileCarousels pcxProductTileCarousel;

  private ProductTileCarouselsBinding(@NonNull LinearLayout rootView,
      @NonNull PcxProductTileCarousels pcxProductTileCarousel) {
    this.rootView = rootView;
    this.pcxProductTileCarousel = pcxProductTileCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileCarouselsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTileCarouselsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the LinearLayout root. With attachToParent
    // true, parent must be non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.product_tile_carousels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTileCarouselsBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.pcx_product_tile_carousel;
      PcxProductTileCarousels pcxProductTileCarousel = rootView.findViewById(id);
      if (pcxProductTileCarousel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element of the layout is not a
      // LinearLayout.
      return new ProductTileCarouselsBinding((LinearLayout) rootView, pcxProductTileCarousel);
    }
    // Only one lookup exists, so the message always names pcx_product_tile_carousel when this line
    // is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
