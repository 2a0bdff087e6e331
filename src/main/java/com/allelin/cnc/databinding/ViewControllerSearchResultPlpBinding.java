/*
 * Binds a lighter search-results layout, whose root is a CoordinatorLayout, to four typed child
 * views: a header, one product list, a search bar and a shimmer layout. inflate builds the tree
 * and calls bind. bind checks each ID in order and throws a NullPointerException naming the first
 * one that is missing.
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
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerSearchResultPlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the same header, search_bar_layout and shimmerLayout IDs as
   * ViewControllerSearchPlpBinding; there is no clash because bind searches only under the root it
   * is given.
   */
  @NonNull
  public final LDTextView header;

  @NonNull
  public final ProductTileListRecyclerView productsRv;

  @NonNull
  public final LDAppBarSearchLayout searchBarLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private; instances come only from bind after all four views are found.
   */
  private ViewControllerSearchResultPlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView header, @NonNull ProductTileListRecyclerView productsRv,
      @NonNull LDAppBarSearchLayout searchBarLayout,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.header = header;
    this.productsRv = productsRv;
    this.searchBarLayout = searchBarLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSearchResultPlpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSearchResultPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_search_result_plp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSearchResultPlpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here. For example, if products_rv is absent, id holds
    // R.id.products_rv, and the last two lookups are skipped.
    missingId: {
      id = R.id.header;
      LDTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.products_rv;
      ProductTileListRecyclerView productsRv = rootView.findViewById(id);
      if (productsRv == null) {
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

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ViewControllerSearchResultPlpBinding((CoordinatorLayout) rootView, header,
          productsRv, searchBarLayout, shimmerLayout);
    }
    // Reports the missing view by resource name instead of its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
