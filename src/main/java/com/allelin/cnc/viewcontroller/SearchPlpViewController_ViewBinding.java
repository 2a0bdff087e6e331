/*
 * Assigns the ten view fields of a SearchPlpViewController from views looked up by id in the
 * source view, and nulls them on unbind. The lookups must match the ids used by the controller's
 * @BindView annotations, including the two buttons whose ids come from a different R class.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDAppBarSearchLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public class SearchPlpViewController_ViewBinding implements Unbinder {
  private SearchPlpViewController target;

  @UiThread
  public SearchPlpViewController_ViewBinding(SearchPlpViewController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so inflating a layout
    // that lacks any of these ten views fails at bind time.
    target.appBarSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'appBarSearchLayout'", LDAppBarSearchLayout.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", LDProductRecyclerView.class);
    target.productV2RecyclerView = Utils.findRequiredViewAsType(source, R.id.productsV2, "field 'productV2RecyclerView'", ProductTileListRecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LDTextView.class);
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.no_products_view, "field 'noResultsView'", ProductNoResults.class);
    // The sort and filter buttons are resolved through the other R class, matching their @BindView
    // declarations.
    target.sortButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_sort, "field 'sortButton'", LDSortButton.class);
    target.filterButton = Utils.findRequiredViewAsType(source, pc.express.grocery.pickup.R.id.btn_filters, "field 'filterButton'", LDButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.filters_layout, "field 'filtersLayout'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlpViewController target = this.target;
    // Unbinding works only once; target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the controller holds no references to these views
    // after unbinding.
    target.appBarSearchLayout = null;
    target.products = null;
    target.productV2RecyclerView = null;
    target.header = null;
    target.noResultsView = null;
    target.sortButton = null;
    target.filterButton = null;
    target.loadingView = null;
    target.filtersLayout = null;
    target.shimmerLayout = null;
  }
}
