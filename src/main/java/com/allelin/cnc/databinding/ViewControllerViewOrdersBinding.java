/*
 * Wraps the view_controller_view_orders layout, whose CoordinatorLayout root holds one required
 * RecyclerView for the orders list. inflate produces the tree, and bind either returns a binding
 * around it or throws a NullPointerException naming the missing list id.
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

import com.allelin.cnc.R;

public final class ViewControllerViewOrdersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView orderStatusOrdersList;

  private ViewControllerViewOrdersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView orderStatusOrdersList) {
    this.rootView = rootView;
    this.orderStatusOrdersList = orderStatusOrdersList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerViewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerViewOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_controller_view_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerViewOrdersBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here means order_status_orders_list was not found.
    missingId: {
      id = R.id.order_status_orders_list;
      RecyclerView orderStatusOrdersList = rootView.findViewById(id);
      if (orderStatusOrdersList == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a CoordinatorLayout.
      return new ViewControllerViewOrdersBinding((CoordinatorLayout) rootView,
          orderStatusOrdersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
