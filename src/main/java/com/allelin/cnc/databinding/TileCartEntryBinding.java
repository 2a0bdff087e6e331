/*
 * Binds the two FrameLayout slots of the cart entry tile, bottom_view and top_view. The layout's
 * views are inflated straight into a parent the caller supplies, and that parent then serves as
 * the binding's root.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class TileCartEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final FrameLayout topView;

  /**
   * Reached only from bind, with both slots already checked for null.
   */
  private TileCartEntryBinding(@NonNull View rootView, @NonNull FrameLayout bottomView,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileCartEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it becomes the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, inflate attaches the views to parent.
    // bind therefore searches the whole parent, including any children it held before.
    inflater.inflate(R.layout.tile_cart_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static TileCartEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView is kept uncast, so bind accepts any View that contains both slots.
      return new TileCartEntryBinding(rootView, bottomView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
