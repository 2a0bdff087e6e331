/*
 * Finds each bound view of a FavouriteProductsViewController by id in the given root view, casts
 * it to the field's type and assigns it. unbind() nulls those fields and the target reference, so
 * a second call throws. The root passed in must hold all six ids.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.FavouriteProductsRecyclerView;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public class FavouriteProductsViewController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() to detect a repeated unbind.
   */
  private FavouriteProductsViewController target;

  public FavouriteProductsViewController_ViewBinding(FavouriteProductsViewController target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id stops binding here.
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", SingleCtaEmptyStateView.class);
    target.errorStateView = Utils.findRequiredViewAsType(source, R.id.error_state_view, "field 'errorStateView'", SingleCtaEmptyStateView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.products, "field 'productRecyclerView'", FavouriteProductsRecyclerView.class);
    target.productV2RecyclerView = Utils.findRequiredViewAsType(source, R.id.productsV2, "field 'productV2RecyclerView'", ProductTileListRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    FavouriteProductsViewController target = this.target;
    // Refuses to clear a controller whose bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops view references so the controller does not keep its old view tree.
    target.emptyStateView = null;
    target.errorStateView = null;
    target.productRecyclerView = null;
    target.productV2RecyclerView = null;
    target.loadingView = null;
    target.shimmerLayout = null;
  }
}
