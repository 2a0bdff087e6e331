/*
 * Binds the store list layout, a FrameLayout root holding a drag icon and a RecyclerView. inflate
 * inflates the resource and calls bind, which looks up the two child ids and builds an immutable
 * instance. The root itself fills both rootView and bottomSheetView, so a missing child id is the
 * only cause of the NullPointerException that bind throws.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

public final class ViewControllerStoreLocatorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as the root, not to a separate child.
   */
  @NonNull
  public final FrameLayout bottomSheetView;

  @NonNull
  public final LDImageView listDragIcon;

  @NonNull
  public final RecyclerView storeLocationsRv;

  private ViewControllerStoreLocatorListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetView, @NonNull LDImageView listDragIcon,
      @NonNull RecyclerView storeLocationsRv) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.listDragIcon = listDragIcon;
    this.storeLocationsRv = storeLocationsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to build layout parameters for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerStoreLocatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding to it happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_store_locator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerStoreLocatorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is taken as this view with no id lookup, so this field has no missing-view check
      // and a root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout bottomSheetView = (FrameLayout) rootView;
      id = R.id.list_drag_icon;
      // For example, if list_drag_icon is absent, the block is left here and store_locations_rv is
      // never looked up.
      LDImageView listDragIcon = rootView.findViewById(id);
      if (listDragIcon == null) {
        break missingId;
      }

      id = R.id.store_locations_rv;
      RecyclerView storeLocationsRv = rootView.findViewById(id);
      if (storeLocationsRv == null) {
        break missingId;
      }

      // Both rootView and bottomSheetView receive the same object.
      return new ViewControllerStoreLocatorListBinding((FrameLayout) rootView, bottomSheetView,
          listDragIcon, storeLocationsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
