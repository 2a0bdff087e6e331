/*
 * Gives typed access to the choose-pickup screen. That screen has an app bar and an empty-state
 * view, both exposed as nested bindings, plus a header layout, a RecyclerView and an inner
 * ConstraintLayout. inflate produces the layout and calls bind, which checks five IDs in order and
 * builds each nested binding when its view is found. It either returns the complete binding or
 * throws an exception naming the first absent ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerChoosePickupBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, returned by getRoot. It is named rootLayout because the name
   * rootView is taken by the inner ConstraintLayout field below.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final IncludeDefaultAppbarBinding appbar;

  @NonNull
  public final ConstraintLayout choosePickupBackTopLayout;

  @NonNull
  public final RecyclerView choosePickupRecyclerView;

  @NonNull
  public final ViewProductNoResultsBinding nullView;

  /**
   * The ConstraintLayout found by R.id.root_view. It is not the binding's root; use getRoot for
   * the outermost view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ViewControllerChoosePickupBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull IncludeDefaultAppbarBinding appbar,
      @NonNull ConstraintLayout choosePickupBackTopLayout,
      @NonNull RecyclerView choosePickupRecyclerView, @NonNull ViewProductNoResultsBinding nullView,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.choosePickupBackTopLayout = choosePickupBackTopLayout;
    this.choosePickupRecyclerView = choosePickupRecyclerView;
    this.nullView = nullView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewControllerChoosePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerChoosePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. Passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_choose_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerChoosePickupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Built immediately, so any failure inside the nested bind occurs before the remaining IDs
      // are checked.
      IncludeDefaultAppbarBinding binding_appbar = IncludeDefaultAppbarBinding.bind(appbar);

      id = R.id.choose_pickup_back_top_layout;
      ConstraintLayout choosePickupBackTopLayout = rootView.findViewById(id);
      if (choosePickupBackTopLayout == null) {
        break missingId;
      }

      id = R.id.choose_pickup_recycler_view;
      RecyclerView choosePickupRecyclerView = rootView.findViewById(id);
      if (choosePickupRecyclerView == null) {
        break missingId;
      }

      id = R.id.null_view;
      // Found as a generic View and wrapped by ViewProductNoResultsBinding.bind, so its children
      // are reached through nullView's own fields.
      View nullView = rootView.findViewById(id);
      if (nullView == null) {
        break missingId;
      }
      ViewProductNoResultsBinding binding_nullView = ViewProductNoResultsBinding.bind(nullView);

      id = R.id.root_view;
      // The local is named rootViewLayout because the method parameter already uses rootView.
      // Mixing them up would pass the CoordinatorLayout where the inner ConstraintLayout is
      // expected.
      ConstraintLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // The first argument is the bind parameter cast to CoordinatorLayout, and the last is the
      // found inner ConstraintLayout. A root of another type throws ClassCastException.
      return new ViewControllerChoosePickupBinding((CoordinatorLayout) rootView, binding_appbar,
          choosePickupBackTopLayout, choosePickupRecyclerView, binding_nullView, rootViewLayout);
    }
    // id still holds the ID that failed. Example: if choose_pickup_recycler_view is absent, the
    // message names it, and null_view and root_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
