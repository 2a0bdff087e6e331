/*
 * Wraps the include_shop_scan_transparent_toolbar layout, an AppBarLayout holding one LDToolbar.
 * inflate creates the tree and calls bind. bind looks up the toolbar by ID and throws with its
 * resource name if it is absent. Otherwise it stores the toolbar and the cast root, which callers
 * reach through the public field and getRoot.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeShopScanTransparentToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LDToolbar toolbar;

  private IncludeShopScanTransparentToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShopScanTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShopScanTransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off gives the root params that suit parent. Attaching then
    // happens only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.include_shop_scan_transparent_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShopScanTransparentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failed bind can only name the toolbar ID.
    missingId: {
      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after the toolbar is found, so a non-AppBarLayout root throws
      // ClassCastException only at this point.
      return new IncludeShopScanTransparentToolbarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
