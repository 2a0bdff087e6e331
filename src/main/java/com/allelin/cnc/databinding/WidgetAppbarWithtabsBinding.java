/*
 * Binds the app bar with tabs layout, a FrameLayout root holding an app bar image, a tab layout
 * and an LDToolbar. bind resolves the three children by id in order and reuses the root as
 * extendedLayout, so extendedLayout and getRoot are the same object. If any lookup returns null,
 * the labelled block is left early and the first missing id is reported through its resource name.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTabLayout;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public final class WidgetAppbarWithtabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appBarImage;

  @NonNull
  public final FrameLayout extendedLayout;

  @NonNull
  public final LDTabLayout tabLayout;

  @NonNull
  public final LDToolbar toolbar;

  private WidgetAppbarWithtabsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appBarImage, @NonNull FrameLayout extendedLayout,
      @NonNull LDTabLayout tabLayout, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.extendedLayout = extendedLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAppbarWithtabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAppbarWithtabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root keeps bind operating on the new FrameLayout
    // rather than on the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_appbar_withtabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAppbarWithtabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.app_bar_image;
      AppCompatImageView appBarImage = rootView.findViewById(id);
      if (appBarImage == null) {
        break missingId;
      }

      // The root doubles as extendedLayout and is not searched for, so this field never causes a
      // missing-view error.
      FrameLayout extendedLayout = (FrameLayout) rootView;

      id = R.id.tab_layout;
      LDTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new WidgetAppbarWithtabsBinding((FrameLayout) rootView, appBarImage, extendedLayout,
          tabLayout, toolbar);
    }
    // Example: if app_bar_image and tab_layout exist but toolbar does not, id is R.id.toolbar and
    // the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
