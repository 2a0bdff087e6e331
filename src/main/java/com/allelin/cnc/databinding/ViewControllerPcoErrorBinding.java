/*
 * Binds the error layout's six required views under a CoordinatorLayout root into one object of
 * typed fields. inflate creates the layout, optionally adding it to a parent, and hands the result
 * to bind. bind finds each view by id and either returns the filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.views.PcOptimumTextView;

public final class ViewControllerPcoErrorBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is set from the view passed to bind after a cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton bottomCta;

  @NonNull
  public final PcOptimumTextView headerBody;

  @NonNull
  public final LDImageView headerImage;

  @NonNull
  public final PcOptimumTextView headerTitle;

  @NonNull
  public final LDTextView moreInformation;

  @NonNull
  public final LDButton pcoErrorPrimaryCta;

  private ViewControllerPcoErrorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton bottomCta, @NonNull PcOptimumTextView headerBody,
      @NonNull LDImageView headerImage, @NonNull PcOptimumTextView headerTitle,
      @NonNull LDTextView moreInformation, @NonNull LDButton pcoErrorPrimaryCta) {
    this.rootView = rootView;
    this.bottomCta = bottomCta;
    this.headerBody = headerBody;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.moreInformation = moreInformation;
    this.pcoErrorPrimaryCta = pcoErrorPrimaryCta;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters and no attachment; the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only. Attaching happens through the addView below when
    // requested, so bind receives the inflated root; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_controller_pco_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so on a break it still holds the failing id. Checks
    // stop at the first null: without header_image, for instance, bottom_cta and header_body are
    // found and header_image is reported.
    missingId: {
      id = R.id.bottom_cta;
      LDButton bottomCta = rootView.findViewById(id);
      if (bottomCta == null) {
        break missingId;
      }

      id = R.id.header_body;
      PcOptimumTextView headerBody = rootView.findViewById(id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_image;
      LDImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      PcOptimumTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.more_information;
      LDTextView moreInformation = rootView.findViewById(id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.pco_error_primary_cta;
      LDButton pcoErrorPrimaryCta = rootView.findViewById(id);
      if (pcoErrorPrimaryCta == null) {
        break missingId;
      }

      // Reached only when all six views exist, so none of the public fields is null.
      return new ViewControllerPcoErrorBinding((CoordinatorLayout) rootView, bottomCta, headerBody,
          headerImage, headerTitle, moreInformation, pcoErrorPrimaryCta);
    }
    // Converts the failing id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
