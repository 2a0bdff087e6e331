/*
 * Binds the category carousel row of the product listing, a FrameLayout root that holds one
 * RecyclerView. inflate inflates the layout and passes its root to bind. bind looks up the
 * RecyclerView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class AdapterPlpCategoryCarouselBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the layout root is any other
   * type.
   */
  private final FrameLayout rootView;

  /**
   * The list that shows the carousel items; setting its adapter and layout manager is left to the
   * caller.
   */
  public final RecyclerView categoryListingCarousel;

  private AdapterPlpCategoryCarouselBinding(FrameLayout rootView,
      RecyclerView categoryListingCarousel) {
    this.rootView = rootView;
    this.categoryListingCarousel = categoryListingCarousel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlpCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlpCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_plp_category_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlpCategoryCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_listing_carousel;
      // The single required child; if it is missing, the break leaves id set to
      // category_listing_carousel for the message.
      RecyclerView categoryListingCarousel = rootView.findViewById(id);
      if (categoryListingCarousel == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a missing carousel is reported before a
      // wrong root type.
      return new AdapterPlpCategoryCarouselBinding((FrameLayout) rootView, categoryListingCarousel);
    }
    // Only reached through the break above, so the message always names category_listing_carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
