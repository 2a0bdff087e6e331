/*
 * Gives typed access to the deals list screen. The screen has two product lists of different
 * types, a loading view, an empty-results view, a FrameLayout and a ShimmerFrameLayout, all under
 * a CoordinatorLayout root. inflate builds the layout and calls bind, which checks all six IDs in
 * a fixed order. It either returns a binding holding every view or throws an exception naming the
 * first ID that was not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerDealsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final ProductNoResults noProductsView;

  @NonNull
  public final FrameLayout productActions;

  /**
   * products and productsV2 are two different list classes, and bind requires both IDs to exist in
   * the layout.
   */
  @NonNull
  public final LDProductRecyclerView products;

  @NonNull
  public final ProductTileListRecyclerView productsV2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Argument order must match the call at the end of bind. Each parameter has a distinct type
   * here, so a swap would fail to compile.
   */
  private ViewControllerDealsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDLoadingView loadingView, @NonNull ProductNoResults noProductsView,
      @NonNull FrameLayout productActions, @NonNull LDProductRecyclerView products,
      @NonNull ProductTileListRecyclerView productsV2, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noProductsView = noProductsView;
    this.productActions = productActions;
    this.products = products;
    this.productsV2 = productsV2;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerDealsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerDealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_controller_deals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerDealsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root's whole subtree, so these views may sit at any depth under
      // the CoordinatorLayout.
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

      id = R.id.product_actions;
      FrameLayout productActions = rootView.findViewById(id);
      if (productActions == null) {
        break missingId;
      }

      // The IDs products and productsV2 are looked up separately. If the layout dropped either
      // one, bind would throw instead of leaving that field empty.
      id = R.id.products;
      LDProductRecyclerView products = rootView.findViewById(id);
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

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ViewControllerDealsListBinding((CoordinatorLayout) rootView, loadingView,
          noProductsView, productActions, products, productsV2, shimmerLayout);
    }
    // Reached only after a break, so id is the first missing one. Example: if shimmerLayout is
    // absent, the other five are found and the message names R.id.shimmerLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
