/*
 * Gives typed access to the splash layout's version text and progress bar under a RelativeLayout
 * root. inflate ends in bind, which throws a NullPointerException naming the first missing view,
 * so a returned binding always holds both views.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public final class ViewControllerSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PcOptimumTextView appVersion;

  @NonNull
  public final ProgressBar progressBarSplash;

  private ViewControllerSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull PcOptimumTextView appVersion, @NonNull ProgressBar progressBarSplash) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.progressBarSplash = progressBarSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned typed as RelativeLayout so callers can use its layout methods without casting.
    return rootView;
  }

  @NonNull
  public static ViewControllerSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the inflater returns the layout root, not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_controller_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSplashScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    // app_version is checked before progress_bar_splash, so when both are missing the message
    // names app_version.
    missingId: {
      id = R.id.app_version;
      PcOptimumTextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.progress_bar_splash;
      ProgressBar progressBarSplash = rootView.findViewById(id);
      if (progressBarSplash == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException even when both children
      // exist.
      return new ViewControllerSplashScreenBinding((RelativeLayout) rootView, appVersion,
          progressBarSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
