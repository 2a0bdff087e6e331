/*
 * Binds the view_controller_live_cart layout: a CartEntryRecyclerView and an included footer
 * sub-layout, under a CoordinatorLayout root. inflate passes the inflated root to bind, which
 * finds both ids, wraps the footer in IncludeUpcomingOrderFooterBinding, and throws a
 * NullPointerException naming whichever id is missing first.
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
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public final class ViewControllerLiveCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CartEntryRecyclerView cartEntries;

  /**
   * A binding for the included footer rather than a plain view; the footer's contents are reached
   * through it.
   */
  @NonNull
  public final IncludeUpcomingOrderFooterBinding footer;

  private ViewControllerLiveCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CartEntryRecyclerView cartEntries, @NonNull IncludeUpcomingOrderFooterBinding footer
  ) {
    this.rootView = rootView;
    this.cartEntries = cartEntries;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerLiveCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerLiveCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_controller_live_cart, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerLiveCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cart_entries;
      CartEntryRecyclerView cartEntries = rootView.findViewById(id);
      if (cartEntries == null) {
        break missingId;
      }

      id = R.id.footer;
      // The include is fetched as a plain View, null-checked like the others, then handed to the
      // footer binding's bind.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      IncludeUpcomingOrderFooterBinding binding_footer = IncludeUpcomingOrderFooterBinding.bind(footer);

      // Reached only when both lookups succeeded.
      return new ViewControllerLiveCartBinding((CoordinatorLayout) rootView, cartEntries,
          binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
