/*
 * Binds the views of the adapter_plp_section layout into one object of final fields: a loading
 * ProgressBar, a name text, a product list, a header ConstraintLayout and a show-all text, all
 * under a CoordinatorLayout root. Callers either call inflate, which builds the view tree and then
 * calls bind, or pass a root they already inflated straight to bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * every binding it returns has all fields set.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public final class AdapterPlpSectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar plpListingCategoryLoading;

  /**
   * Not found by id: bind sets this to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout plpListingCategoryMainContainer;

  @NonNull
  public final PcExpressTextView plpListingCategoryName;

  @NonNull
  public final LDProductRecyclerView plpListingCategoryProducts;

  @NonNull
  public final ConstraintLayout plpListingHeader;

  @NonNull
  public final PcExpressTextView plpListingShowAll;

  private AdapterPlpSectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar plpListingCategoryLoading,
      @NonNull CoordinatorLayout plpListingCategoryMainContainer,
      @NonNull PcExpressTextView plpListingCategoryName,
      @NonNull LDProductRecyclerView plpListingCategoryProducts,
      @NonNull ConstraintLayout plpListingHeader, @NonNull PcExpressTextView plpListingShowAll) {
    this.rootView = rootView;
    this.plpListingCategoryLoading = plpListingCategoryLoading;
    this.plpListingCategoryMainContainer = plpListingCategoryMainContainer;
    this.plpListingCategoryName = plpListingCategoryName;
    this.plpListingCategoryProducts = plpListingCategoryProducts;
    this.plpListingHeader = plpListingHeader;
    this.plpListingShowAll = plpListingShowAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. Giving the parent still lets the inflater
    // build fitting layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_plp_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlpSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.plp_listing_category_loading;
      // findViewById searches rootView and all its descendants. The order of these lookups only
      // decides which id is reported when several views are missing.
      ProgressBar plpListingCategoryLoading = rootView.findViewById(id);
      if (plpListingCategoryLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CoordinatorLayout fails here with a
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout plpListingCategoryMainContainer = (CoordinatorLayout) rootView;

      id = R.id.plp_listing_category_name;
      PcExpressTextView plpListingCategoryName = rootView.findViewById(id);
      if (plpListingCategoryName == null) {
        break missingId;
      }

      id = R.id.plp_listing_category_products;
      LDProductRecyclerView plpListingCategoryProducts = rootView.findViewById(id);
      if (plpListingCategoryProducts == null) {
        break missingId;
      }

      id = R.id.plp_listing_header;
      ConstraintLayout plpListingHeader = rootView.findViewById(id);
      if (plpListingHeader == null) {
        break missingId;
      }

      id = R.id.plp_listing_show_all;
      PcExpressTextView plpListingShowAll = rootView.findViewById(id);
      if (plpListingShowAll == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. rootView fills two slots, as the
      // root and as the main container.
      return new AdapterPlpSectionBinding((CoordinatorLayout) rootView,
          plpListingCategoryLoading, plpListingCategoryMainContainer, plpListingCategoryName,
          plpListingCategoryProducts, plpListingHeader, plpListingShowAll);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // plp_listing_header is absent, the message ends in id/plp_listing_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
