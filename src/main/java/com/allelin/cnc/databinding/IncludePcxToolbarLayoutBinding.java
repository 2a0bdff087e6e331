/*
 * Wraps the include_pcx_toolbar_layout layout, an AppBarLayout holding one PcxToolbar. inflate
 * builds the tree and calls bind. bind looks up the toolbar by ID, throws with that ID's resource
 * name if it is absent, and otherwise stores the toolbar and the root.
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
import com.allelin.pcx.ui.widget.PcxToolbar;

/**
 * A type-safe API for view lookup.
 */
public final class IncludePcxToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final PcxToolbar toolbar;

  private IncludePcxToolbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull PcxToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePcxToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePcxToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pcx_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePcxToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so it is the only ID a missing-view error can ever name.
      id = R.id.toolbar;
      PcxToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not an AppBarLayout throws ClassCastException here, after the toolbar
      // lookup succeeds.
      return new IncludePcxToolbarLayoutBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
