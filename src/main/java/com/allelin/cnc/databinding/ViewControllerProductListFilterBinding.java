/*
 * Exposes the CoordinatorLayout root, two LDButton views and a RecyclerView of the
 * view_controller_product_list_filter layout as non-null fields. inflate creates the tree and
 * passes it to bind. bind checks apply_button, clear_button and recycler_view in that order and
 * throws for the first one missing.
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
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerProductListFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton applyButton;

  @NonNull
  public final LDButton clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewControllerProductListFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton applyButton, @NonNull LDButton clearButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view joins parent through the addView
    // call below, and only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_controller_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerProductListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so any break leaves id naming the view that came back null.
    missingId: {
      id = R.id.apply_button;
      LDButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      LDButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ViewControllerProductListFilterBinding((CoordinatorLayout) rootView, applyButton,
          clearButton, recyclerView);
    }
    // Example: if clear_button is absent, apply_button resolves, the second lookup breaks, and the
    // message carries the clear_button resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
