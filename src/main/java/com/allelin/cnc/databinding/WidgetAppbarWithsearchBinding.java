/*
 * Binds the app bar with search layout, whose root is a CollapsingToolbarLayout holding an
 * extended FrameLayout and an LDToolbarSearch. bind resolves the two children by id and reuses the
 * root itself as homeCollapsingToolbar, so that field and getRoot return the same object. A
 * missing child aborts binding with the resource name of the first id not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;

public final class WidgetAppbarWithsearchBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final FrameLayout extendedLayout;

  @NonNull
  public final CollapsingToolbarLayout homeCollapsingToolbar;

  @NonNull
  public final LDToolbarSearch toolbar;

  private WidgetAppbarWithsearchBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull FrameLayout extendedLayout,
      @NonNull CollapsingToolbarLayout homeCollapsingToolbar, @NonNull LDToolbarSearch toolbar) {
    this.rootView = rootView;
    this.extendedLayout = extendedLayout;
    this.homeCollapsingToolbar = homeCollapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppbarWithsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppbarWithsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached afterwards so that bind sees
    // the inflated root.
    View root = inflater.inflate(R.layout.widget_appbar_withsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppbarWithsearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.extended_layout;
      FrameLayout extendedLayout = rootView.findViewById(id);
      if (extendedLayout == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as this view. id therefore keeps
      // R.id.extended_layout, and no null check is needed.
      CollapsingToolbarLayout homeCollapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.toolbar;
      LDToolbarSearch toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new WidgetAppbarWithsearchBinding((CollapsingToolbarLayout) rootView, extendedLayout,
          homeCollapsingToolbar, toolbar);
    }
    // Example: with extended_layout found but toolbar absent, id equals R.id.toolbar and the
    // message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
