/*
 * Binds the search results list layout, whose root is a CoordinatorLayout, to seven typed child
 * views. The product list appears as both an LDProductRecyclerView and a
 * ProductTileListRecyclerView, and both are required. inflate hands the inflated root to bind,
 * which returns a populated binding or throws a NullPointerException naming the first missing ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerSearchPlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView header;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final ProductNoResults noProductsView;

  /**
   * Required even though productsV2 is also present; if either ID is missing from the layout, bind
   * throws.
   */
  @NonNull
  public final LDProductRecyclerView products;

  @NonNull
  public final ProductTileListRecyclerView productsV2;

  @NonNull
  public final LDAppBarSearchLayout searchBarLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private; bind calls it only after all seven views are found.
   */
  private ViewControllerSearchPlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView header, @NonNull LDLoadingView loadingView,
      @NonNull ProductNoResults noProductsView, @NonNull LDProductRecyclerView products,
      @NonNull ProductTileListRecyclerView productsV2,
      @NonNull LDAppBarSearchLayout searchBarLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.header = header;
    this.loadingView = loadingView;
    this.noProductsView = noProductsView;
    this.products = products;
    this.productsV2 = productsV2;
    this.searchBarLayout = searchBarLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSearchPlpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSearchPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_search_plp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSearchPlpBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the message names the view that failed.
    int id;
    // Lookups stop at the first null. For example, a missing productsV2 breaks with id set to
    // R.id.productsV2, so search_bar_layout and shimmerLayout are not looked up.
    missingId: {
      id = R.id.header;
      LDTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_products_view;
      ProductNoResults noProductsView = rootView.findViewById(id);
      if (noProductsView == null) {
        break missingId;
      }

      id = R.id.products;
      LDProductRecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      // Resource names here are camelCase (productsV2, shimmerLayout) rather than snake_case, so
      // they must match the layout exactly.
      id = R.id.productsV2;
      ProductTileListRecyclerView productsV2 = rootView.findViewById(id);
      if (productsV2 == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LDAppBarSearchLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new ViewControllerSearchPlpBinding((CoordinatorLayout) rootView, header, loadingView,
          noProductsView, products, productsV2, searchBarLayout, shimmerLayout);
    }
    // Converts the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
