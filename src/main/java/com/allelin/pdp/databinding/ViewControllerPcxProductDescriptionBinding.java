/*
 * Binds the view_controller_pcx_product_description layout: a CoordinatorLayout with an app bar, a
 * toolbar and a RecyclerView of description items. inflate produces the tree, and bind checks the
 * app bar, the list and the toolbar in that order. It returns a binding when all three exist and
 * otherwise throws with the first missing resource name.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.pdp.R;

public final class ViewControllerPcxProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView productDescriptionItems;

  /**
   * Refers to the same CoordinatorLayout as rootView; bind takes it from its argument instead of
   * an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerPcxProductDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView productDescriptionItems,
      @NonNull CoordinatorLayout root, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.productDescriptionItems = productDescriptionItems;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind expects.
    // Attachment to parent, if asked for, follows.
    View root = inflater.inflate(R.layout.view_controller_pcx_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxProductDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.product_description_items;
      RecyclerView productDescriptionItems = (RecyclerView) rootView.findViewById(id);
      if (productDescriptionItems == null) {
        break missingId;
      }

      // Taken between the list and toolbar lookups. As a cast, it cannot break to the error path;
      // it throws ClassCastException for a root that is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      PcExpressToolbar toolbar = (PcExpressToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewControllerPcxProductDescriptionBinding((CoordinatorLayout) rootView, appbar,
          productDescriptionItems, root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
