/*
 * Binds the generic product list layout, which holds one LDProductRecyclerView under a
 * CoordinatorLayout root. inflate builds view_controller_generic_plp and passes the root to bind.
 * bind returns a binding only if rv_generic_products is found, and otherwise throws with that ID's
 * resource name.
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
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public final class ViewControllerGenericPlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDProductRecyclerView rvGenericProducts;

  private ViewControllerGenericPlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDProductRecyclerView rvGenericProducts) {
    this.rootView = rootView;
    this.rvGenericProducts = rvGenericProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerGenericPlpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerGenericPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_controller_generic_plp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerGenericPlpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rv_generic_products;
      // Because findViewById is generic, a view with this ID but of another class fails with
      // ClassCastException rather than the missing-ID exception.
      LDProductRecyclerView rvGenericProducts = rootView.findViewById(id);
      if (rvGenericProducts == null) {
        break missingId;
      }

      return new ViewControllerGenericPlpBinding((CoordinatorLayout) rootView, rvGenericProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
