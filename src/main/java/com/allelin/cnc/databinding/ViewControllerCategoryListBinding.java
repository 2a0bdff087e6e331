/*
 * Binds a category-list layout rooted in a CoordinatorLayout and exposes its RecyclerView and
 * PcExpressToolbar. Either inflate overload builds the tree and hands it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor.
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

public final class ViewControllerCategoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerCategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through addView below. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCategoryListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = rootView.findViewById(id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // The toolbar is looked up only after the RecyclerView was found. If both are absent, the
      // error names categories_recycler_view.
      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new ViewControllerCategoryListBinding((CoordinatorLayout) rootView,
          categoriesRecyclerView, toolbar);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
