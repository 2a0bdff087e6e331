/*
 * Binds the store-locator search layout, whose root is a ConstraintLayout, to its two
 * RecyclerViews. inflate builds the tree and passes the root to bind. bind checks both IDs in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same type as storeLocatorSearchRecyclerView, so the two differ only by their IDs.
   */
  @NonNull
  public final RecyclerView storeLocatorSearchPastRecentRecyclerView;

  @NonNull
  public final RecyclerView storeLocatorSearchRecyclerView;

  private ViewControllerSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView storeLocatorSearchPastRecentRecyclerView,
      @NonNull RecyclerView storeLocatorSearchRecyclerView) {
    this.rootView = rootView;
    this.storeLocatorSearchPastRecentRecyclerView = storeLocatorSearchPastRecentRecyclerView;
    this.storeLocatorSearchRecyclerView = storeLocatorSearchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, the second is skipped, and the reported ID is
    // store_locator_search_past_recent_recycler_view.
    missingId: {
      id = R.id.store_locator_search_past_recent_recycler_view;
      RecyclerView storeLocatorSearchPastRecentRecyclerView = rootView.findViewById(id);
      if (storeLocatorSearchPastRecentRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_locator_search_recycler_view;
      RecyclerView storeLocatorSearchRecyclerView = rootView.findViewById(id);
      if (storeLocatorSearchRecyclerView == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ViewControllerSearchLocationBinding((ConstraintLayout) rootView,
          storeLocatorSearchPastRecentRecyclerView, storeLocatorSearchRecyclerView);
    }
    // Reports the first missing ID by its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
