/*
 * Binds the view_controller_product_specifications layout, a CoordinatorLayout holding a
 * RecyclerView of items and a toolbar. bind checks items, then toolbar, and returns a binding only
 * if both exist; otherwise it throws with the missing resource name. The inflate overloads feed it
 * the freshly inflated root.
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

import com.allelin.pdp.R;

public final class ViewControllerProductSpecificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerProductSpecificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView items, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.items = items;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerProductSpecificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached from any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerProductSpecificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only provides layout parameters here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_controller_product_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerProductSpecificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items;
      RecyclerView items = (RecyclerView) rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = (PcExpressToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The missing-view logic does not check this cast: a root that is not a CoordinatorLayout
      // throws ClassCastException instead.
      return new ViewControllerProductSpecificationsBinding((CoordinatorLayout) rootView, items,
          toolbar);
    }
    // id still holds whichever of items or toolbar returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
