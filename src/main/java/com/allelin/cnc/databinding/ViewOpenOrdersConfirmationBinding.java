/*
 * Gives typed access to an order confirmation screen: a RecyclerView list and a toolbar inside a
 * CoordinatorLayout root. inflate builds the layout and hands its root to bind. bind finds the
 * list first and the toolbar second, and throws, naming the missing id, if either is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.cnc.R;

public final class ViewOpenOrdersConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activeOrderConfirmationItems;

  @NonNull
  public final PcExpressToolbar activeOrderConfirmationToolbar;

  private ViewOpenOrdersConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeOrderConfirmationItems,
      @NonNull PcExpressToolbar activeOrderConfirmationToolbar) {
    this.rootView = rootView;
    this.activeOrderConfirmationItems = activeOrderConfirmationItems;
    this.activeOrderConfirmationToolbar = activeOrderConfirmationToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpenOrdersConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenOrdersConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the attachToParent check below does it, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_open_orders_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpenOrdersConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor; control can never fall off its end,
    // because the block ends in return.
    missingId: {
      id = R.id.active_order_confirmation_items;
      RecyclerView activeOrderConfirmationItems = rootView.findViewById(id);
      if (activeOrderConfirmationItems == null) {
        break missingId;
      }

      id = R.id.active_order_confirmation_toolbar;
      PcExpressToolbar activeOrderConfirmationToolbar = rootView.findViewById(id);
      if (activeOrderConfirmationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even though both
      // children were found.
      return new ViewOpenOrdersConfirmationBinding((CoordinatorLayout) rootView,
          activeOrderConfirmationItems, activeOrderConfirmationToolbar);
    }
    // If the list is missing, id is active_order_confirmation_items and the toolbar is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
