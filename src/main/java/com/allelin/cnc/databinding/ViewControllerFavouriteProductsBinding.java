/*
 * Binds the view_controller_favourite_products layout. It exposes empty and error state views, a
 * loading view, a shimmer layout and two product RecyclerViews under a ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind finds all six children in order and
 * builds the binding, or throws naming the first missing ID. Unlike the other layouts here, the
 * root cast is to ConstraintLayout.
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
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.FavouriteProductsRecyclerView;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerFavouriteProductsBinding implements ViewBinding {
  /**
   * ConstraintLayout, not CoordinatorLayout, because bind casts the root to that type. A root of
   * any other class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyStateView and errorStateView share a class but are two distinct views found by different
   * IDs.
   */
  @NonNull
  public final SingleCtaEmptyStateView emptyStateView;

  @NonNull
  public final SingleCtaEmptyStateView errorStateView;

  @NonNull
  public final LDLoadingView loadingView;

  /**
   * products and productsV2 are separate RecyclerView subclasses with their own IDs. Both must be
   * present in the layout for bind to succeed, whichever one the caller uses.
   */
  @NonNull
  public final FavouriteProductsRecyclerView products;

  @NonNull
  public final ProductTileListRecyclerView productsV2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewControllerFavouriteProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleCtaEmptyStateView emptyStateView,
      @NonNull SingleCtaEmptyStateView errorStateView, @NonNull LDLoadingView loadingView,
      @NonNull FavouriteProductsRecyclerView products,
      @NonNull ProductTileListRecyclerView productsV2,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.errorStateView = errorStateView;
    this.loadingView = loadingView;
    this.products = products;
    this.productsV2 = productsV2;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerFavouriteProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerFavouriteProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, the root is added below,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.view_controller_favourite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerFavouriteProductsBinding bind(@NonNull View rootView) {
    int id;
    // The search runs empty_state_view, error_state_view, loading_view, products, productsV2,
    // shimmerLayout. For example, if loading_view is absent, the two state views are found, id
    // stays R.id.loading_view, and that is the name reported.
    missingId: {
      id = R.id.empty_state_view;
      SingleCtaEmptyStateView emptyStateView = rootView.findViewById(id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.error_state_view;
      SingleCtaEmptyStateView errorStateView = rootView.findViewById(id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.products;
      FavouriteProductsRecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      id = R.id.productsV2;
      ProductTileListRecyclerView productsV2 = rootView.findViewById(id);
      if (productsV2 == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // All six views were found. The root must be a ConstraintLayout for this cast to succeed.
      return new ViewControllerFavouriteProductsBinding((ConstraintLayout) rootView, emptyStateView,
          errorStateView, loadingView, products, productsV2, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
