/*
 * Wraps the default toolbar layout, an AppBarLayout root holding one LDToolbar, so callers get the
 * toolbar without their own lookup. Both inflate methods build the tree and hand it to bind, which
 * finds the toolbar by ID and throws with its resource name if it is absent.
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

public final class IncludeDefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LDToolbar toolbar;

  private IncludeDefaultToolbarBinding(@NonNull AppBarLayout rootView, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so the returned root is the AppBarLayout, not the parent. A
    // given parent only supplies layout params, and addView attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDefaultToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Searches the root and its descendants; any view with this ID must be an LDToolbar, or the
      // assignment's cast throws ClassCastException.
      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any type other than AppBarLayout fails this cast even when the toolbar was
      // found.
      return new IncludeDefaultToolbarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
