/*
 * Binds the quick-shop aisle product list layout. inflate creates the CoordinatorLayout tree, and
 * bind finds the product tile recycler view, the shimmer layout and the toolbar by ID before
 * building a holder with final fields. Lookups run in that order, and the first missing one stops
 * binding with a NullPointerException that names its resource.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.cnc.R;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerQuickShopAislePlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProductTileListRecyclerView quickShopAisleProductsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerQuickShopAislePlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductTileListRecyclerView quickShopAisleProductsRecyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.quickShopAisleProductsRecyclerView = quickShopAisleProductsRecyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerQuickShopAislePlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerQuickShopAislePlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is returned. A non-null
    // parent still supplies layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_quick_shop_aisle_plp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerQuickShopAislePlpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID searched last, so a break leaves the failing ID for the error
    // message. For example, a layout without R.id.toolbar passes the first two checks and the
    // toolbar is reported.
    missingId: {
      id = R.id.quick_shop_aisle_products_recycler_view;
      ProductTileListRecyclerView quickShopAisleProductsRecyclerView = rootView.findViewById(id);
      if (quickShopAisleProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this ID is not a PcExpressToolbar, this assignment throws
      // ClassCastException rather than returning null.
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; getRoot returns that same
      // object.
      return new ViewControllerQuickShopAislePlpBinding((CoordinatorLayout) rootView,
          quickShopAisleProductsRecyclerView, shimmerLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
