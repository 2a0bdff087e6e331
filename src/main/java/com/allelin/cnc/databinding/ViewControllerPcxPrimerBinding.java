/*
 * Gives typed, non-null access to the CoordinatorLayout root and four children of the
 * view_controller_pcx_primer layout: a Button, an ImageView and two TextView views. inflate
 * produces the tree, bind checks the four ids in order and builds the holder, and getRoot returns
 * the top-level view.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerPcxPrimerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPcxPrimerGetStarted;

  @NonNull
  public final ImageView ivPcxPrimerLogo;

  @NonNull
  public final TextView tvPcxPrimerSubtitle;

  @NonNull
  public final TextView tvPcxPrimerTitle;

  private ViewControllerPcxPrimerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnPcxPrimerGetStarted, @NonNull ImageView ivPcxPrimerLogo,
      @NonNull TextView tvPcxPrimerSubtitle, @NonNull TextView tvPcxPrimerTitle) {
    this.rootView = rootView;
    this.btnPcxPrimerGetStarted = btnPcxPrimerGetStarted;
    this.ivPcxPrimerLogo = ivPcxPrimerLogo;
    this.tvPcxPrimerSubtitle = tvPcxPrimerSubtitle;
    this.tvPcxPrimerTitle = tvPcxPrimerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The view is
    // added to it below only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_controller_pcx_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxPrimerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. Because id is reassigned just before each lookup,
    // the code after the block reports the view that was actually missing.
    missingId: {
      id = R.id.btn_pcx_primer_get_started;
      Button btnPcxPrimerGetStarted = rootView.findViewById(id);
      if (btnPcxPrimerGetStarted == null) {
        break missingId;
      }

      id = R.id.iv_pcx_primer_logo;
      ImageView ivPcxPrimerLogo = rootView.findViewById(id);
      if (ivPcxPrimerLogo == null) {
        break missingId;
      }

      id = R.id.tv_pcx_primer_subtitle;
      TextView tvPcxPrimerSubtitle = rootView.findViewById(id);
      if (tvPcxPrimerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pcx_primer_title;
      TextView tvPcxPrimerTitle = rootView.findViewById(id);
      if (tvPcxPrimerTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ViewControllerPcxPrimerBinding((CoordinatorLayout) rootView,
          btnPcxPrimerGetStarted, ivPcxPrimerLogo, tvPcxPrimerSubtitle, tvPcxPrimerTitle);
    }
    // Example: with tv_pcx_primer_subtitle absent, the button and logo resolve, the third lookup
    // breaks, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
