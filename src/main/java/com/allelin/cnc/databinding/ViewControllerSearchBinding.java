/*
 * Binds the search screen's layout, whose root is a CoordinatorLayout, to seven typed child views
 * located by ID. inflate builds the view tree and hands its root to bind. bind looks up each view
 * in order and either returns the binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;

public final class ViewControllerSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton barcodeButton;

  /**
   * Shares the NestedScrollView type with fullState, so a swapped ID would still pass the lookup;
   * only the ID tells them apart.
   */
  @NonNull
  public final NestedScrollView emptyState;

  @NonNull
  public final NestedScrollView fullState;

  /**
   * Same type as suggestions, so the two are distinguished only by their IDs.
   */
  @NonNull
  public final RecyclerView previousSearches;

  @NonNull
  public final LinearLayout recentSearchesSection;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final LDToolbarSearch toolbar;

  /**
   * Private; only bind creates instances, once all seven views are found.
   */
  private ViewControllerSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton barcodeButton, @NonNull NestedScrollView emptyState,
      @NonNull NestedScrollView fullState, @NonNull RecyclerView previousSearches,
      @NonNull LinearLayout recentSearchesSection, @NonNull RecyclerView suggestions,
      @NonNull LDToolbarSearch toolbar) {
    this.rootView = rootView;
    this.barcodeButton = barcodeButton;
    this.emptyState = emptyState;
    this.fullState = fullState;
    this.previousSearches = previousSearches;
    this.recentSearchesSection = recentSearchesSection;
    this.suggestions = suggestions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break it holds the missing view's ID.
    int id;
    // A break leaves this block without building the binding. For example, a missing
    // previous_searches stops the lookups before recent_searches_section, suggestions and toolbar.
    missingId: {
      id = R.id.barcode_button;
      LDButton barcodeButton = rootView.findViewById(id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      NestedScrollView emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.full_state;
      NestedScrollView fullState = rootView.findViewById(id);
      if (fullState == null) {
        break missingId;
      }

      id = R.id.previous_searches;
      RecyclerView previousSearches = rootView.findViewById(id);
      if (previousSearches == null) {
        break missingId;
      }

      id = R.id.recent_searches_section;
      LinearLayout recentSearchesSection = rootView.findViewById(id);
      if (recentSearchesSection == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = rootView.findViewById(id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbarSearch toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup found a view; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ViewControllerSearchBinding((CoordinatorLayout) rootView, barcodeButton, emptyState,
          fullState, previousSearches, recentSearchesSection, suggestions, toolbar);
    }
    // The resource name gives a readable ID in the message instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
