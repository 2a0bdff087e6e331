/*
 * Wraps one layout in a view binding. `inflate` builds the view tree and passes its root to
 * `bind`. `bind` looks up ten child views by id and stores them in public final fields, while
 * `getRoot` returns the `CoordinatorLayout` at the top. Every lookup must succeed: the first id
 * that `findViewById` cannot resolve stops binding with a `NullPointerException` naming that id.
 * So a layout edit that drops or renames any of these ids breaks every caller of `inflate` or
 * `bind`.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.view.product.ProductNoResults;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

public final class ViewControllerWeeklyFlyerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both list views are required ids, so neither can be taken out of the layout without also
   * changing `bind`.
   */
  @NonNull
  public final LDProductRecyclerView flyerListView;

  @NonNull
  public final ProductTileListRecyclerView flyerListViewV2;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final ProductNoResults noProductsView;

  @NonNull
  public final FrameLayout productActions;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LDButton viewFlyerButton;

  @NonNull
  public final ConstraintLayout weeklyFlyerDate;

  @NonNull
  public final LDTextView weeklyFlyerDateView;

  @NonNull
  public final ConstraintLayout weeklyFlyerListContents;

  /**
   * Private, so instances come only from `bind`, which passes views it has already checked for
   * null, in this argument order.
   */
  private ViewControllerWeeklyFlyerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDProductRecyclerView flyerListView,
      @NonNull ProductTileListRecyclerView flyerListViewV2, @NonNull LDLoadingView loadingView,
      @NonNull ProductNoResults noProductsView, @NonNull FrameLayout productActions,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LDButton viewFlyerButton,
      @NonNull ConstraintLayout weeklyFlyerDate, @NonNull LDTextView weeklyFlyerDateView,
      @NonNull ConstraintLayout weeklyFlyerListContents) {
    this.rootView = rootView;
    this.flyerListView = flyerListView;
    this.flyerListViewV2 = flyerListViewV2;
    this.loadingView = loadingView;
    this.noProductsView = noProductsView;
    this.productActions = productActions;
    this.shimmerLayout = shimmerLayout;
    this.viewFlyerButton = viewFlyerButton;
    this.weeklyFlyerDate = weeklyFlyerDate;
    this.weeklyFlyerDateView = weeklyFlyerDateView;
    this.weeklyFlyerListContents = weeklyFlyerListContents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ViewControllerWeeklyFlyerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerWeeklyFlyerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` lets the inflater use `parent` only to build layout params, so `bind` always
    // receives the layout's own root rather than `parent`. Attaching is done by `addView`, which
    // needs a non-null `parent` whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_controller_weekly_flyer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerWeeklyFlyerListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block exits at the first null. For example, if
      // both `loading_view` and `shimmerLayout` are absent, only `loading_view` is reported.
      id = R.id.flyer_list_view;
      LDProductRecyclerView flyerListView = rootView.findViewById(id);
      if (flyerListView == null) {
        break missingId;
      }

      id = R.id.flyer_list_view_v2;
      ProductTileListRecyclerView flyerListViewV2 = rootView.findViewById(id);
      if (flyerListViewV2 == null) {
        break missingId;
      }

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

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.view_flyer_button;
      LDButton viewFlyerButton = rootView.findViewById(id);
      if (viewFlyerButton == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_date;
      ConstraintLayout weeklyFlyerDate = rootView.findViewById(id);
      if (weeklyFlyerDate == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_date_view;
      LDTextView weeklyFlyerDateView = rootView.findViewById(id);
      if (weeklyFlyerDateView == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_list_contents;
      ConstraintLayout weeklyFlyerListContents = rootView.findViewById(id);
      if (weeklyFlyerListContents == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws `ClassCastException` if
      // the root is not a `CoordinatorLayout`.
      return new ViewControllerWeeklyFlyerListBinding((CoordinatorLayout) rootView, flyerListView,
          flyerListViewV2, loadingView, noProductsView, productActions, shimmerLayout,
          viewFlyerButton, weeklyFlyerDate, weeklyFlyerDateView, weeklyFlyerListContents);
    }
    // `getResourceName` gives the full `package:type/entry` name, so a missing
    // `weekly_flyer_date_view` shows up in the message as the app package's
    // `id/weekly_flyer_date_view`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
