/*
 * Binds the quick-shop aisles list layout, a CoordinatorLayout with one RecyclerView, to a holder
 * with a single public field. inflate creates the tree and calls bind. bind finds the recycler
 * view by ID or throws a NullPointerException that names that ID.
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

public final class ViewControllerQuickshopAislesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView quickshopAislesRecyclerView;

  private ViewControllerQuickshopAislesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView quickshopAislesRecyclerView) {
    this.rootView = rootView;
    this.quickshopAislesRecyclerView = quickshopAislesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerQuickshopAislesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerQuickshopAislesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned for bind. When attachToParent
    // is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_quickshop_aisles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerQuickshopAislesListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id holds quickshop_aisles_recycler_view whenever the break is taken.
    missingId: {
      id = R.id.quickshop_aisles_recycler_view;
      RecyclerView quickshopAislesRecyclerView = rootView.findViewById(id);
      if (quickshopAislesRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout, even though the
      // recycler view was found.
      return new ViewControllerQuickshopAislesListBinding((CoordinatorLayout) rootView,
          quickshopAislesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
