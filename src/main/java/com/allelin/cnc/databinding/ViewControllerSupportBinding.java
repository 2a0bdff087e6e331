/*
 * Binds the support screen layout, whose CoordinatorLayout root holds a RecyclerView. inflate
 * inflates the resource and passes the root to bind, which finds the RecyclerView by id and reuses
 * the root itself as the coordinator layout for snackbars. Only the RecyclerView lookup can fail,
 * which produces a NullPointerException naming its id.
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

public final class ViewControllerSupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout snackbarCoordinatorLayout;

  private ViewControllerSupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackbarCoordinatorLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.snackbarCoordinatorLayout = snackbarCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_controller_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This is the only id looked up, so it is the only name the exception below can report.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be missing; a root that is not a
      // CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout snackbarCoordinatorLayout = (CoordinatorLayout) rootView;

      return new ViewControllerSupportBinding((CoordinatorLayout) rootView, recyclerView,
          snackbarCoordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
