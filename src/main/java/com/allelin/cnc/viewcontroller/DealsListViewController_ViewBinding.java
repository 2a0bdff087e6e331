/*
 * Finds each bound view of a DealsListViewController by id in the given root view, casts it to the
 * field's type and assigns it to that field. unbind() sets all those fields to null and also drops
 * the reference to the target, so a second call is refused. The constructor does all lookups at
 * once, so it must receive the inflated root that holds every id.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public class DealsListViewController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private DealsListViewController target;

  public DealsListViewController_ViewBinding(DealsListViewController target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every id or binding fails here.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_products_view, "field 'emptyView'", ProductNoResults.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.products, "field 'productRecyclerView'", LDProductRecyclerView.class);
    target.productV2RecyclerView = Utils.findRequiredViewAsType(source, R.id.productsV2, "field 'productV2RecyclerView'", ProductTileListRecyclerView.class);
    target.productActionsView = Utils.findRequiredViewAsType(source, R.id.product_actions, "field 'productActionsView'", ViewGroup.class);
    // The filter and sort button ids come from the pc.express.grocery.pickup R class, matching the
    // annotations.
    target.filterButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_filters, "field 'filterButton'", LDButton.class);
    target.sortButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_sort, "field 'sortButton'", LDSortButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filters_layout, "field 'filtersLayout'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    DealsListViewController target = this.target;
    // A second call throws instead of clearing an already cleared controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the controller outlive its views without holding them.
    target.emptyView = null;
    target.productRecyclerView = null;
    target.productV2RecyclerView = null;
    target.productActionsView = null;
    target.filterButton = null;
    target.sortButton = null;
    target.loadingView = null;
    target.filtersLayout = null;
    target.shimmerLayout = null;
  }
}
