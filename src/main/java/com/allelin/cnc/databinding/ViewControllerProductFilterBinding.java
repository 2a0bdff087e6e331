/*
 * Binds the view_controller_product_filter layout to a holder with non-null references to its
 * CoordinatorLayout root, two LDButton views, a RecyclerView and an LDToolbar. The inflate
 * overloads create the view tree and call bind. bind resolves the four ids in order, then either
 * constructs the holder or throws for the first id it cannot find.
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
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public final class ViewControllerProductFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton applyButton;

  @NonNull
  public final LDButton clearButton;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final LDToolbar toolbar;

  /**
   * Called only from bind once all four views are found, so the fields never hold null.
   */
  private ViewControllerProductFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton applyButton, @NonNull LDButton clearButton,
      @NonNull RecyclerView recyclerViewFilter, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.recyclerViewFilter = recyclerViewFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params suited to that parent without
    // attaching it. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerProductFilterBinding bind(@NonNull View rootView) {
    int id;
    // A null result jumps out of this block with id still set to the lookup that failed.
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

      id = R.id.recycler_view_filter;
      RecyclerView recyclerViewFilter = rootView.findViewById(id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ViewControllerProductFilterBinding((CoordinatorLayout) rootView, applyButton,
          clearButton, recyclerViewFilter, toolbar);
    }
    // Example: without recycler_view_filter, applyButton and clearButton resolve, the third lookup
    // breaks, and the message names recycler_view_filter. Only that first missing id is named,
    // even if toolbar is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
