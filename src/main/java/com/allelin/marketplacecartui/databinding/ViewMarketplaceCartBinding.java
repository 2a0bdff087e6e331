/*
 * Binds the views of the marketplace cart layout to typed final fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods
 * or pass an already inflated tree to bind. Both paths end in bind, which resolves every required
 * id and builds the instance through the private constructor, or throws if any view is absent.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.marketplacecartui.R;
import com.allelin.marketplacecartui.view.MarketPlaceClearCartView;
import com.allelin.marketplacecartui.view.MarketplaceOrderSummaryView;

/**
 * Holds one reference per required view, all resolved once at bind time and never reassigned, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ViewMarketplaceCartBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final PcExpressButton checkout;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final ConstraintLayout entriesLayout;

  @NonNull
  public final MarketplaceOrderSummaryView orderDetails;

  @NonNull
  public final ConstraintLayout proceedCheckoutLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot(): bind casts the tree's top view instead of finding it by
   * id.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final View shadow;

  @NonNull
  public final CoordinatorLayout snackbarCoordinator;

  @NonNull
  public final PcExpressToolbar toolbar;

  @NonNull
  public final CoordinatorLayout viewCart;

  @NonNull
  public final MarketPlaceClearCartView viewEmptyCart;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ViewMarketplaceCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout bottomSheet,
      @NonNull PcExpressButton checkout, @NonNull ImageView dragBar,
      @NonNull ConstraintLayout entriesLayout, @NonNull MarketplaceOrderSummaryView orderDetails,
      @NonNull ConstraintLayout proceedCheckoutLayout, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout root, @NonNull View shadow,
      @NonNull CoordinatorLayout snackbarCoordinator, @NonNull PcExpressToolbar toolbar,
      @NonNull CoordinatorLayout viewCart,
      @NonNull MarketPlaceClearCartView viewEmptyCart) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.checkout = checkout;
    this.dragBar = dragBar;
    this.entriesLayout = entriesLayout;
    this.orderDetails = orderDetails;
    this.proceedCheckoutLayout = proceedCheckoutLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.shadow = shadow;
    this.snackbarCoordinator = snackbarCoordinator;
    this.toolbar = toolbar;
    this.viewCart = viewCart;
    this.viewEmptyCart = viewEmptyCart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The covariant return type lets callers use the top-level CoordinatorLayout without casting.
    return rootView;
  }

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public static ViewMarketplaceCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the tree detached, and LayoutInflater ignores the root element's
    // layout attributes because there is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketplaceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root rather than
    // the parent, which means bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_marketplace_cart, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketplaceCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and falls through to the
    // throw below, with id still holding the id that failed. Lookups run in a fixed order, so only
    // the first missing view is reported: if both toolbar and view_cart are absent, the message
    // names toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.checkout;
      PcExpressButton checkout = rootView.findViewById(id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.drag_bar;
      ImageView dragBar = rootView.findViewById(id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.entries_layout;
      ConstraintLayout entriesLayout = rootView.findViewById(id);
      if (entriesLayout == null) {
        break missingId;
      }

      id = R.id.order_details;
      MarketplaceOrderSummaryView orderDetails = rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_layout;
      ConstraintLayout proceedCheckoutLayout = rootView.findViewById(id);
      if (proceedCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The passed view is cast directly, so a tree whose top view is not a CoordinatorLayout
      // fails here with ClassCastException, before shadow and the later lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.snackbar_coordinator;
      CoordinatorLayout snackbarCoordinator = rootView.findViewById(id);
      if (snackbarCoordinator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_cart;
      CoordinatorLayout viewCart = rootView.findViewById(id);
      if (viewCart == null) {
        break missingId;
      }

      id = R.id.view_empty_cart;
      MarketPlaceClearCartView viewEmptyCart = rootView.findViewById(id);
      if (viewEmptyCart == null) {
        break missingId;
      }

      return new ViewMarketplaceCartBinding((CoordinatorLayout) rootView, appbar, bottomSheet,
          checkout, dragBar, entriesLayout, orderDetails, proceedCheckoutLayout, recyclerView, root,
          shadow, snackbarCoordinator, toolbar, viewCart, viewEmptyCart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
