/*
 * Binds a product-listing layout rooted in a CoordinatorLayout. It exposes ten views found by id,
 * a nested WidgetFilterSortBinding for the included filter layout, and mainThing, which is the
 * root itself. Either inflate overload builds the tree and passes it to bind. bind checks ids in
 * field order, wraps the include as soon as it is found, and throws a NullPointerException naming
 * the first missing id. The private constructor only stores the results.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerCategoryPlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so any view type carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * A binding rather than a view, created by WidgetFilterSortBinding.bind on the view found under
   * filter_layout. Any exception from that call propagates out of this bind.
   */
  @NonNull
  public final WidgetFilterSortBinding filterLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LDLoadingView loadingView;

  /**
   * The same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout mainThing;

  @NonNull
  public final ProductNoResults noProductsView;

  /**
   * Both product lists are required, so productRecyclerView and productV2RecyclerView must each be
   * present under their own ids.
   */
  @NonNull
  public final LDProductRecyclerView productRecyclerView;

  @NonNull
  public final ProductTileListRecyclerView productV2RecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LDToolbar toolbar;

  private ViewControllerCategoryPlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View divider,
      @NonNull WidgetFilterSortBinding filterLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull LDLoadingView loadingView, @NonNull CoordinatorLayout mainThing,
      @NonNull ProductNoResults noProductsView,
      @NonNull LDProductRecyclerView productRecyclerView,
      @NonNull ProductTileListRecyclerView productV2RecyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.divider = divider;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.loadingView = loadingView;
    this.mainThing = mainThing;
    this.noProductsView = noProductsView;
    this.productRecyclerView = productRecyclerView;
    this.productV2RecyclerView = productV2RecyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCategoryPlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCategoryPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the root is added below only when attachToParent is true.
    // Passing a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.view_controller_category_plp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCategoryPlpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // The include is first found as a plain View so it can be null-checked like the others. Only
      // then is it handed to WidgetFilterSortBinding.bind.
      View filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      WidgetFilterSortBinding binding_filterLayout = WidgetFilterSortBinding.bind(filterLayout);

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // mainThing takes the root without a lookup. This cast throws ClassCastException if the root
      // is not a CoordinatorLayout, so the remaining lookups never run.
      CoordinatorLayout mainThing = (CoordinatorLayout) rootView;

      id = R.id.no_products_view;
      ProductNoResults noProductsView = rootView.findViewById(id);
      if (noProductsView == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      LDProductRecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_v2_recycler_view;
      ProductTileListRecyclerView productV2RecyclerView = rootView.findViewById(id);
      if (productV2RecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the filter-layout wrap succeeded.
      return new ViewControllerCategoryPlpBinding((CoordinatorLayout) rootView, appbar, divider,
          binding_filterLayout, headerLayout, loadingView, mainThing, noProductsView,
          productRecyclerView, productV2RecyclerView, shimmerLayout, toolbar);
    }
    // id holds the lookup that broke out. For example, if product_v2_recycler_view is absent,
    // appbar through product_recycler_view all passed, and the message names
    // product_v2_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
