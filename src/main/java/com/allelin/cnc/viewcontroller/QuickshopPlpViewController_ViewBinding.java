/*
 * Connects QuickshopPlpViewController's view fields to the views in an inflated layout, and later
 * cuts them loose. The constructor looks up each field's view by id in the source view and stores
 * it in the controller. unbind sets every one of those fields back to null and may be called only
 * once.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.SingleCtaEmptyStateView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public class QuickshopPlpViewController_ViewBinding implements Unbinder {
  /**
   * Kept non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private QuickshopPlpViewController target;

  public QuickshopPlpViewController_ViewBinding(QuickshopPlpViewController target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with a view of the given class; the quoted field name
    // only identifies the field in a failure message.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.quick_shop_no_products_view, "field 'emptyView'", ProductNoResults.class);
    target.emptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_state_view, "field 'emptyStateView'", SingleCtaEmptyStateView.class);
    target.errorStateView = Utils.findRequiredViewAsType(source, R.id.error_state_view, "field 'errorStateView'", SingleCtaEmptyStateView.class);
    target.productV2RecyclerView = Utils.findRequiredViewAsType(source, R.id.quick_shop_product_v2_recycler_view, "field 'productV2RecyclerView'", ProductTileListRecyclerView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.products, "field 'productRecyclerView'", LDProductRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.quick_shop_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    QuickshopPlpViewController target = this.target;
    // A second call to unbind, or a call after clearing, fails at once here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no link to the
    // controller once this returns.
    this.target = null;

    // Every field set in the constructor is cleared here; a new bound field needs a line in both
    // places.
    target.emptyView = null;
    target.emptyStateView = null;
    target.errorStateView = null;
    target.productV2RecyclerView = null;
    target.productRecyclerView = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
    target.shimmerFrameLayout = null;
  }
}
