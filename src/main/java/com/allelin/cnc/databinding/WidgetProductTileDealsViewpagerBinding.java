/*
 * Builds the widget_product_tile_deals_viewpager layout and exposes its close button and ViewPager
 * beneath a ConstraintLayout root. Both inflate overloads route through bind, which resolves the
 * two IDs in order and throws naming the first one not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;

public final class WidgetProductTileDealsViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageButton close;

  @NonNull
  public final ViewPager deals;

  private WidgetProductTileDealsViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageButton close, @NonNull ViewPager deals) {
    this.rootView = rootView;
    this.close = close;
    this.deals = deals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductTileDealsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductTileDealsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred at inflation; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.widget_product_tile_deals_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductTileDealsViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before deals, so a tree lacking both reports close.
    missingId: {
      id = R.id.close;
      LDImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deals;
      ViewPager deals = rootView.findViewById(id);
      if (deals == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WidgetProductTileDealsViewpagerBinding((ConstraintLayout) rootView, close, deals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
