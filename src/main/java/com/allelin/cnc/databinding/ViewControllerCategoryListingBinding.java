/*
 * Binds a category-listing layout rooted in a CoordinatorLayout. It exposes a RecyclerView, a
 * ShimmerFrameLayout and a PcExpressToolbar, plus mainThing, which is the root itself rather than
 * a looked-up child. Either inflate overload builds the tree and passes it to bind. bind checks
 * the three ids in field order and throws a NullPointerException naming the first missing one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.cnc.R;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerCategoryListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryListingRecyclerView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mainThing;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerCategoryListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoryListingRecyclerView, @NonNull CoordinatorLayout mainThing,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.categoryListingRecyclerView = categoryListingRecyclerView;
    this.mainThing = mainThing;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and addView then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_controller_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCategoryListingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.category_listing_recycler_view;
      RecyclerView categoryListingRecyclerView = rootView.findViewById(id);
      if (categoryListingRecyclerView == null) {
        break missingId;
      }

      // The root is taken directly, without a lookup or null check. This cast fails with
      // ClassCastException before the shimmer and toolbar lookups run if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout mainThing = (CoordinatorLayout) rootView;

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both id lookups after mainThing succeeded, so all four fields are
      // non-null.
      return new ViewControllerCategoryListingBinding((CoordinatorLayout) rootView,
          categoryListingRecyclerView, mainThing, shimmerLayout, toolbar);
    }
    // If shimmerLayout is missing, the toolbar is never searched, and the message names
    // shimmerLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
