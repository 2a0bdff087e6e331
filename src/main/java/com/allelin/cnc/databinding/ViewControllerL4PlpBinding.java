/*
 * Binds the three views of the view_controller_l4_plp layout, a ProductTileListRecyclerView, a
 * ShimmerConstraintLayout and an LDToolbar, under a CoordinatorLayout root. inflate hands the
 * inflated root to bind, which fails with a NullPointerException naming the first missing id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerConstraintLayout;

public final class ViewControllerL4PlpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProductTileListRecyclerView recyclerView;

  @NonNull
  public final ShimmerConstraintLayout shimmerLayout;

  @NonNull
  public final LDToolbar toolbar;

  /**
   * Private; instances come only from bind.
   */
  private ViewControllerL4PlpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductTileListRecyclerView recyclerView,
      @NonNull ShimmerConstraintLayout shimmerLayout, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerL4PlpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerL4PlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_controller_l4_plp, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerL4PlpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The ids here are camelCase, so the name in an error message matches them as written, for
    // example a missing shimmer layout reports an id ending in id/shimmerLayout.
    missingId: {
      id = R.id.recyclerView;
      ProductTileListRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerConstraintLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a CoordinatorLayout for the
      // cast.
      return new ViewControllerL4PlpBinding((CoordinatorLayout) rootView, recyclerView,
          shimmerLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
