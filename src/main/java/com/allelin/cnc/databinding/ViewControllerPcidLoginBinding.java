/*
 * Binds the view_controller_pcid_login layout, whose ConstraintLayout root holds a banner image, a
 * guideline, a header logo, a loading container and a WebView. The inflate overloads end in bind,
 * which looks up each child by id in a fixed order. The constructor runs only when all five are
 * present.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

public final class ViewControllerPcidLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView bannerImageView;

  /**
   * A Guideline is checked like any other child, so it must exist in the layout even though it
   * only positions its siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headerLogo;

  /**
   * Kept as a ConstraintLayout reference, so the lookup must find a view of that type under the
   * loading id.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final WebView webview;

  private ViewControllerPcidLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView bannerImageView, @NonNull Guideline guideline,
      @NonNull ImageView headerLogo, @NonNull ConstraintLayout loading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.guideline = guideline;
    this.headerLogo = headerLogo;
    this.loading = loading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcidLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a null parent combined with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_controller_pcid_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcidLoginBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so a break reports exactly
    // that view.
    missingId: {
      id = R.id.bannerImageView;
      LDImageView bannerImageView = rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_logo;
      ImageView headerLogo = rootView.findViewById(id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ViewControllerPcidLoginBinding((ConstraintLayout) rootView, bannerImageView,
          guideline, headerLogo, loading, webview);
    }
    // Gives the missing view's resource name in package:type/name form in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
