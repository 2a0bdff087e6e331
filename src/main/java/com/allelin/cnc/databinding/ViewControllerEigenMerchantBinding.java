/*
 * Binds the view_controller_eigen_merchant layout: a toolbar and an android.webkit.WebView under a
 * CoordinatorLayout root. inflate creates the layout and passes it to bind. bind requires both
 * views and either returns a complete binding or throws naming the missing ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public final class ViewControllerEigenMerchantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ViewControllerEigenMerchantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerEigenMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerEigenMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_eigen_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerEigenMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is looked up first. If both views are missing, only toolbar is named in the
      // exception.
      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Both views were found. The cast needs the bound root itself to be a CoordinatorLayout.
      return new ViewControllerEigenMerchantBinding((CoordinatorLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
