/*
 * Connects each view field of a WeeklyFlyerListViewController to its view in the inflated layout
 * and clears those fields again. The constructor resolves every field by its id in one pass, so a
 * missing view or a view of the wrong type fails at bind time rather than at first use. unbind()
 * may be called only once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public class WeeklyFlyerListViewController_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields. It is set to null once cleared.
   */
  private WeeklyFlyerListViewController target;

  public WeeklyFlyerListViewController_ViewBinding(WeeklyFlyerListViewController target,
      View source) {
    this.target = target;

    // Every lookup here is required. The quoted field description names the field in the error
    // raised when the id is absent or has the wrong view type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_products_view, "field 'emptyView'", ProductNoResults.class);
    target.productActionsView = Utils.findRequiredViewAsType(source, R.id.product_actions, "field 'productActionsView'", ViewGroup.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.flyer_list_view, "field 'productList'", LDProductRecyclerView.class);
    target.productListV2 = Utils.findRequiredViewAsType(source, R.id.flyer_list_view_v2, "field 'productListV2'", ProductTileListRecyclerView.class);
    target.viewFlyerButton = Utils.findRequiredViewAsType(source, R.id.view_flyer_button, "field 'viewFlyerButton'", LDButton.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.weekly_flyer_date_view, "field 'dateTextView'", LDTextView.class);
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filters_layout, "field 'filtersLayout'", LinearLayout.class);
    target.filterButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_filters, "field 'filterButton'", LDButton.class);
    target.sortButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_sort, "field 'sortButton'", LDSortButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.viewContents = Utils.findRequiredViewAsType(source, R.id.weekly_flyer_list_contents, "field 'viewContents'", ConstraintLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    WeeklyFlyerListViewController target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer refers to the
    // controller.
    this.target = null;

    target.emptyView = null;
    target.productActionsView = null;
    target.productList = null;
    target.productListV2 = null;
    target.viewFlyerButton = null;
    target.dateTextView = null;
    target.filtersLayout = null;
    target.filterButton = null;
    target.sortButton = null;
    target.loadingView = null;
    target.viewContents = null;
    target.shimmerLayout = null;
  }
}
