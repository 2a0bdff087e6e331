/*
 * Wraps the include_pcx_loading layout, a ConstraintLayout holding a banner logo, a progress bar
 * and a title. inflate creates the tree and hands it to bind. bind finds each child by ID in order
 * and aborts at the first one missing. On success, the root and the three children are kept in
 * final fields that callers read to show or update the loading screen.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDProgressBar;

/**
 * A type-safe API for view lookup.
 */
public final class IncludePcxLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final LDProgressBar progressBar;

  /**
   * Typed as a plain TextView, so any TextView subclass with this ID passes the lookup.
   */
  @NonNull
  public final TextView tvPcxTitle;

  private IncludePcxLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerLogo, @NonNull LDProgressBar progressBar,
      @NonNull TextView tvPcxTitle) {
    this.rootView = rootView;
    this.ivBannerLogo = ivBannerLogo;
    this.progressBar = progressBar;
    this.tvPcxTitle = tvPcxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePcxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePcxLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. Attaching below with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_pcx_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePcxLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The logo, progress bar and title are checked in that order. With both the logo and the title
    // absent, only the logo's ID is reported.
    missingId: {
      id = R.id.iv_banner_logo;
      ImageView ivBannerLogo = rootView.findViewById(id);
      if (ivBannerLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LDProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_pcx_title;
      TextView tvPcxTitle = rootView.findViewById(id);
      if (tvPcxTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IncludePcxLoadingBinding((ConstraintLayout) rootView, ivBannerLogo, progressBar,
          tvPcxTitle);
    }
    // getResourceName converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
