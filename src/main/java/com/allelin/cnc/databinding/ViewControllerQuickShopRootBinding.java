/*
 * Binds the quick-shop root layout, a FrameLayout holding three FrameLayout children with the IDs
 * aisles, error and plp. inflate builds the tree and calls bind. bind finds the children in that
 * order and throws a NullPointerException that names the first missing ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerQuickShopRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aisles;

  @NonNull
  public final FrameLayout error;

  @NonNull
  public final FrameLayout plp;

  private ViewControllerQuickShopRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aisles, @NonNull FrameLayout error, @NonNull FrameLayout plp) {
    this.rootView = rootView;
    this.aisles = aisles;
    this.error = error;
    this.plp = plp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerQuickShopRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerQuickShopRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the FrameLayout root. attachToParent then adds it by
    // hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_controller_quick_shop_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerQuickShopRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being searched, so a break reports the right one; for example, plp is
    // reported when only aisles and error are present.
    missingId: {
      id = R.id.aisles;
      FrameLayout aisles = rootView.findViewById(id);
      if (aisles == null) {
        break missingId;
      }

      id = R.id.error;
      FrameLayout error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.plp;
      FrameLayout plp = rootView.findViewById(id);
      if (plp == null) {
        break missingId;
      }

      // All three children are typed as FrameLayout, and the cast also needs the root to be a
      // FrameLayout, or it throws ClassCastException.
      return new ViewControllerQuickShopRootBinding((FrameLayout) rootView, aisles, error, plp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
