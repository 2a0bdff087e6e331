/*
 * Inflates widget_pcx_toolbar into a container and binds a primary layout, a secondary layout and
 * the view under tv_toolbar_title. inflate attaches into parent and then binds on parent, so
 * parent is the root; bind checks the three IDs in order and throws naming the first absent one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class WidgetPcxToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout btnPcxToolbarPrimaryLayout;

  @NonNull
  public final RelativeLayout btnPcxToolbarSecondaryLayout;

  /**
   * Despite the tv prefix this field is an ImageView, so callers set images on it, not text.
   */
  @NonNull
  public final ImageView tvToolbarTitle;

  private WidgetPcxToolbarBinding(@NonNull View rootView,
      @NonNull RelativeLayout btnPcxToolbarPrimaryLayout,
      @NonNull RelativeLayout btnPcxToolbarSecondaryLayout, @NonNull ImageView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnPcxToolbarPrimaryLayout = btnPcxToolbarPrimaryLayout;
    this.btnPcxToolbarSecondaryLayout = btnPcxToolbarSecondaryLayout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPcxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The container must be given because the toolbar views are added directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, as this overload does for a non-null root.
    inflater.inflate(R.layout.widget_pcx_toolbar, parent);
    // getRoot will then return parent itself.
    return bind(parent);
  }

  @NonNull
  public static WidgetPcxToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run primary, secondary, title; id holds the one being checked so a break reports it,
    // e.g. btn_pcx_toolbar_secondary_layout when only that layout is absent.
    missingId: {
      id = R.id.btn_pcx_toolbar_primary_layout;
      RelativeLayout btnPcxToolbarPrimaryLayout = rootView.findViewById(id);
      if (btnPcxToolbarPrimaryLayout == null) {
        break missingId;
      }

      id = R.id.btn_pcx_toolbar_secondary_layout;
      RelativeLayout btnPcxToolbarSecondaryLayout = rootView.findViewById(id);
      if (btnPcxToolbarSecondaryLayout == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      // The view under this ID is assigned to an ImageView variable, so it must be an ImageView
      // for the assignment to succeed.
      ImageView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new WidgetPcxToolbarBinding(rootView, btnPcxToolbarPrimaryLayout,
          btnPcxToolbarSecondaryLayout, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
