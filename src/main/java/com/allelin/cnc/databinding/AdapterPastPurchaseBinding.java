/*
 * Holds typed references to the views of the past purchase row: an order date, a product list, its
 * loading placeholder and a see-all button. inflate inflates the layout and passes its root to
 * bind. bind looks up the children in order, stops at the first one missing, and reports that
 * view's ID in a NullPointerException.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public final class AdapterPastPurchaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LDTextView orderDate;

  public final LDProductRecyclerView pastOrderProducts;

  /**
   * A nested binding over the included loading layout, not a View, so its own widgets are reached
   * through this field.
   */
  public final ViewPastOrderProductsLoadingBinding pastOrderProductsLoading;

  /**
   * The same object as the root, exposed under its layout ID name.
   */
  public final ConstraintLayout pastPurchaseRoot;

  public final LDButton seeAll;

  private AdapterPastPurchaseBinding(ConstraintLayout rootView, LDTextView orderDate,
      LDProductRecyclerView pastOrderProducts,
      ViewPastOrderProductsLoadingBinding pastOrderProductsLoading,
      ConstraintLayout pastPurchaseRoot, LDButton seeAll) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.pastOrderProducts = pastOrderProducts;
    this.pastOrderProductsLoading = pastOrderProductsLoading;
    this.pastPurchaseRoot = pastPurchaseRoot;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPastPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPastPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_past_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPastPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break exits this block it still holds the ID that
    // failed; for example, a missing see_all button is reported as see_all after the other three
    // lookups succeed.
    missingId: {
      id = R.id.order_date;
      LDTextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.past_order_products;
      LDProductRecyclerView pastOrderProducts = rootView.findViewById(id);
      if (pastOrderProducts == null) {
        break missingId;
      }

      id = R.id.past_order_products_loading;
      View pastOrderProductsLoading = rootView.findViewById(id);
      if (pastOrderProductsLoading == null) {
        break missingId;
      }
      // Runs only after the placeholder view is found; it wraps that included root in its nested
      // binding type.
      ViewPastOrderProductsLoadingBinding binding_pastOrderProductsLoading = ViewPastOrderProductsLoadingBinding.bind(pastOrderProductsLoading);

      // No lookup is needed because this view is the root; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout pastPurchaseRoot = (ConstraintLayout) rootView;

      id = R.id.see_all;
      LDButton seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      return new AdapterPastPurchaseBinding((ConstraintLayout) rootView, orderDate, pastOrderProducts, binding_pastOrderProductsLoading, pastPurchaseRoot, seeAll);
    }
    // Reached only through a break, with id naming the missing view; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
