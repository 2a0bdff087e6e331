/*
 * Binds the quick-shop layout, whose root is a SwipeRefreshLayout. inflate creates the tree, and
 * bind finds the empty-state, error-state, loading, product list, no-results, tile recycler and
 * shimmer views by ID before building the holder. The swipe-refresh field is not looked up: it is
 * the root itself, so quickShopSwipeRefresh and getRoot return the same object. Lookups run in a
 * fixed order, and the first missing ID stops binding with a NullPointerException that names it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerQuickShopBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This field and errorStateView have the same type and are told apart only by their IDs,
   * empty_state_view and error_state_view; bind checks only that each is present and of the right
   * type.
   */
  @NonNull
  public final SingleCtaEmptyStateView emptyStateView;

  @NonNull
  public final SingleCtaEmptyStateView errorStateView;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final LDProductRecyclerView products;

  @NonNull
  public final ProductNoResults quickShopNoProductsView;

  @NonNull
  public final ProductTileListRecyclerView quickShopProductV2RecyclerView;

  @NonNull
  public final SwipeRefreshLayout quickShopSwipeRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewControllerQuickShopBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SingleCtaEmptyStateView emptyStateView,
      @NonNull SingleCtaEmptyStateView errorStateView, @NonNull LDLoadingView loadingView,
      @NonNull LDProductRecyclerView products,
      @NonNull ProductNoResults quickShopNoProductsView,
      @NonNull ProductTileListRecyclerView quickShopProductV2RecyclerView,
      @NonNull SwipeRefreshLayout quickShopSwipeRefresh, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.errorStateView = errorStateView;
    this.loadingView = loadingView;
    this.products = products;
    this.quickShopNoProductsView = quickShopNoProductsView;
    this.quickShopProductV2RecyclerView = quickShopProductV2RecyclerView;
    this.quickShopSwipeRefresh = quickShopSwipeRefresh;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerQuickShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerQuickShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the layout root is returned for bind to cast. The parent, if given,
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_quick_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerQuickShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break leaves the failing ID in id for the message
    // below. The swipe-refresh step reuses the root and does not touch id, so it can never be
    // reported as missing.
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
      // If the view found under this ID has another class, this assignment throws
      // ClassCastException instead of reaching the null check.
      LDProductRecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      id = R.id.quick_shop_no_products_view;
      ProductNoResults quickShopNoProductsView = rootView.findViewById(id);
      if (quickShopNoProductsView == null) {
        break missingId;
      }

      id = R.id.quick_shop_product_v2_recycler_view;
      ProductTileListRecyclerView quickShopProductV2RecyclerView = rootView.findViewById(id);
      if (quickShopProductV2RecyclerView == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root view itself is the swipe-refresh
      // container. A root of any other class throws ClassCastException at this line.
      SwipeRefreshLayout quickShopSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts give the same instance.
      return new ViewControllerQuickShopBinding((SwipeRefreshLayout) rootView, emptyStateView,
          errorStateView, loadingView, products, quickShopNoProductsView,
          quickShopProductV2RecyclerView, quickShopSwipeRefresh, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
