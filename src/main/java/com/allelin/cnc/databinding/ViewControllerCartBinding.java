/*
 * Binds a cart layout rooted in a CoordinatorLayout and exposes twelve child views, one of them an
 * included layout wrapped in its own IncludeCartEmptyStateBinding. Either inflate overload creates
 * the tree and passes it to bind. bind resolves every id in field order and stops at the first
 * miss. The private constructor only stores what bind found, so a binding exists only when all
 * twelve views are present.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public final class ViewControllerCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cartEmptySnackbarLayout;

  @NonNull
  public final CartEntryRecyclerView cartEntries;

  @NonNull
  public final ConstraintLayout cartFooter;

  @NonNull
  public final LDTextView cartFooterSubtitle;

  @NonNull
  public final LDTextView cartFooterTitle;

  @NonNull
  public final LDTextView cartSnackbarTitle;

  @NonNull
  public final LDButton checkoutBtn;

  /**
   * Holds a binding, not a view. It is built by IncludeCartEmptyStateBinding.bind on the view
   * found under empty_state, so any exception from that call leaves this bind as well.
   */
  @NonNull
  public final IncludeCartEmptyStateBinding emptyState;

  /**
   * footer has its own id, separate from cartFooter, and both must be present.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LDTextView offlineTitle;

  @NonNull
  public final ConstraintLayout shopScanOfflineView;

  /**
   * Found by its own id rather than taken from the root, so it must appear among the root's views
   * under snackbar_coordinator_layout.
   */
  @NonNull
  public final CoordinatorLayout snackbarCoordinatorLayout;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every argument has
   * already passed bind's null checks.
   */
  private ViewControllerCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cartEmptySnackbarLayout,
      @NonNull CartEntryRecyclerView cartEntries, @NonNull ConstraintLayout cartFooter,
      @NonNull LDTextView cartFooterSubtitle, @NonNull LDTextView cartFooterTitle,
      @NonNull LDTextView cartSnackbarTitle, @NonNull LDButton checkoutBtn,
      @NonNull IncludeCartEmptyStateBinding emptyState, @NonNull ConstraintLayout footer,
      @NonNull LDTextView offlineTitle, @NonNull ConstraintLayout shopScanOfflineView,
      @NonNull CoordinatorLayout snackbarCoordinatorLayout) {
    this.rootView = rootView;
    this.cartEmptySnackbarLayout = cartEmptySnackbarLayout;
    this.cartEntries = cartEntries;
    this.cartFooter = cartFooter;
    this.cartFooterSubtitle = cartFooterSubtitle;
    this.cartFooterTitle = cartFooterTitle;
    this.cartSnackbarTitle = cartSnackbarTitle;
    this.checkoutBtn = checkoutBtn;
    this.emptyState = emptyState;
    this.footer = footer;
    this.offlineTitle = offlineTitle;
    this.shopScanOfflineView = shopScanOfflineView;
    this.snackbarCoordinatorLayout = snackbarCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without adding it.
    // It is added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_controller_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cart_empty_snackbar_layout;
      ConstraintLayout cartEmptySnackbarLayout = rootView.findViewById(id);
      if (cartEmptySnackbarLayout == null) {
        break missingId;
      }

      id = R.id.cart_entries;
      CartEntryRecyclerView cartEntries = rootView.findViewById(id);
      if (cartEntries == null) {
        break missingId;
      }

      id = R.id.cart_footer;
      ConstraintLayout cartFooter = rootView.findViewById(id);
      if (cartFooter == null) {
        break missingId;
      }

      id = R.id.cart_footer_subtitle;
      LDTextView cartFooterSubtitle = rootView.findViewById(id);
      if (cartFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.cart_footer_title;
      LDTextView cartFooterTitle = rootView.findViewById(id);
      if (cartFooterTitle == null) {
        break missingId;
      }

      id = R.id.cart_snackbar_title;
      LDTextView cartSnackbarTitle = rootView.findViewById(id);
      if (cartSnackbarTitle == null) {
        break missingId;
      }

      id = R.id.checkout_btn;
      LDButton checkoutBtn = rootView.findViewById(id);
      if (checkoutBtn == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // The include is first found as a plain View and null-checked like the others. It is then
      // wrapped on the next step. A failure inside that wrap propagates unchanged instead of going
      // through the missing-id report below.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      IncludeCartEmptyStateBinding binding_emptyState = IncludeCartEmptyStateBinding.bind(emptyState);

      id = R.id.footer;
      ConstraintLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.offline_title;
      LDTextView offlineTitle = rootView.findViewById(id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.shop_scan_offline_view;
      ConstraintLayout shopScanOfflineView = rootView.findViewById(id);
      if (shopScanOfflineView == null) {
        break missingId;
      }

      id = R.id.snackbar_coordinator_layout;
      CoordinatorLayout snackbarCoordinatorLayout = rootView.findViewById(id);
      if (snackbarCoordinatorLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ViewControllerCartBinding((CoordinatorLayout) rootView, cartEmptySnackbarLayout,
          cartEntries, cartFooter, cartFooterSubtitle, cartFooterTitle, cartSnackbarTitle,
          checkoutBtn, binding_emptyState, footer, offlineTitle, shopScanOfflineView,
          snackbarCoordinatorLayout);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // checkout_btn is absent, the six lookups before it passed and the message names checkout_btn
    // in package:type/entry form. getResourceName throws Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
