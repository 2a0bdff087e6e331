/*
 * Binds the banner switch layout into a holder with its ConstraintLayout root plus an image view,
 * a progress bar and a title text view. inflate creates the layout, optionally adding it to a
 * parent, then calls bind. bind finds the three children by id in order and builds the holder only
 * if all exist. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ViewControllerPcxBannerSwitchBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout roots beside it, this root is a ConstraintLayout. bind's cast
   * requires that type, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerLogo;

  @NonNull
  public final LDProgressBar progressBar;

  @NonNull
  public final TextView tvPcxTitle;

  private ViewControllerPcxBannerSwitchBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewControllerPcxBannerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxBannerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; addView attaches when asked and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.view_controller_pcx_banner_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxBannerSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break names the failing view. If progress_bar is
    // missing, iv_banner_logo has been found and tv_pcx_title is never searched.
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

      // Reached only when all three children exist; a root of another layout class fails the
      // ConstraintLayout cast.
      return new ViewControllerPcxBannerSwitchBinding((ConstraintLayout) rootView, ivBannerLogo,
          progressBar, tvPcxTitle);
    }
    // Turns the failing id into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
