/*
 * Holds typed references to the toolbar's two button containers, chevron, logo and title views,
 * found once by id so callers don't repeat findViewById. inflate adds the toolbar layout's views
 * directly into the given parent and then binds against that same parent, so getRoot returns the
 * caller's parent rather than a new view. bind can also be called alone on any view that already
 * contains these ids. It fails with a NullPointerException naming the first required id it cannot
 * find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout btnToolbarPrimaryLayout;

  @NonNull
  public final RelativeLayout btnToolbarSecondaryLayout;

  @NonNull
  public final LDImageView chevron;

  @NonNull
  public final LDImageView ivToolbarLogo;

  @NonNull
  public final LDTextView tvToolbarTitle;

  private WidgetToolbarBinding(@NonNull View rootView,
      @NonNull RelativeLayout btnToolbarPrimaryLayout,
      @NonNull RelativeLayout btnToolbarSecondaryLayout, @NonNull LDImageView chevron,
      @NonNull LDImageView ivToolbarLogo, @NonNull LDTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarPrimaryLayout = btnToolbarPrimaryLayout;
    this.btnToolbarSecondaryLayout = btnToolbarSecondaryLayout;
    this.chevron = chevron;
    this.ivToolbarLogo = ivToolbarLogo;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and then becomes the root. A
    // null parent fails here with the message "parent" rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent itself.
    inflater.inflate(R.layout.widget_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on any miss the labeled break leaves id
    // holding the id that failed. Lookups run in a fixed order, so if two views are missing only
    // the earlier one is reported.
    missingId: {
      id = R.id.btn_toolbar_primary_layout;
      RelativeLayout btnToolbarPrimaryLayout = rootView.findViewById(id);
      if (btnToolbarPrimaryLayout == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_secondary_layout;
      RelativeLayout btnToolbarSecondaryLayout = rootView.findViewById(id);
      if (btnToolbarSecondaryLayout == null) {
        break missingId;
      }

      id = R.id.chevron;
      LDImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_logo;
      LDImageView ivToolbarLogo = rootView.findViewById(id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      LDTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so none of the public fields is ever
      // null.
      return new WidgetToolbarBinding(rootView, btnToolbarPrimaryLayout,
          btnToolbarSecondaryLayout, chevron, ivToolbarLogo, tvToolbarTitle);
    }
    // Turns the failing numeric id into its package-qualified resource name, so a missing title
    // view reports the name of tv_toolbar_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
