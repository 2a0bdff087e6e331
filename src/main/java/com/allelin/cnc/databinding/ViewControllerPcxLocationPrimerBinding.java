/*
 * Binds the view_controller_pcx_location_primer layout to a holder of non-null references to its
 * CoordinatorLayout root and six child views: a Guideline, two PcExpressButton views, an
 * LDImageView and two PcExpressTextView views. inflate builds the tree and defers to bind. bind
 * resolves each child by id in field order, then either constructs the holder or throws with the
 * name of the first absent id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

public final class ViewControllerPcxLocationPrimerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held like the other views, so bind fails if the layout lacks this Guideline, even though
   * nothing else here uses it.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final PcExpressButton pcxLocationPrimerCta;

  @NonNull
  public final LDImageView pcxLocationPrimerImage;

  @NonNull
  public final PcExpressButton pcxLocationPrimerNegativeCta;

  @NonNull
  public final PcExpressTextView pcxLocationPrimerSubtitle;

  @NonNull
  public final PcExpressTextView pcxLocationPrimerTitle;

  private ViewControllerPcxLocationPrimerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guideline6, @NonNull PcExpressButton pcxLocationPrimerCta,
      @NonNull LDImageView pcxLocationPrimerImage,
      @NonNull PcExpressButton pcxLocationPrimerNegativeCta,
      @NonNull PcExpressTextView pcxLocationPrimerSubtitle,
      @NonNull PcExpressTextView pcxLocationPrimerTitle) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.pcxLocationPrimerCta = pcxLocationPrimerCta;
    this.pcxLocationPrimerImage = pcxLocationPrimerImage;
    this.pcxLocationPrimerNegativeCta = pcxLocationPrimerNegativeCta;
    this.pcxLocationPrimerSubtitle = pcxLocationPrimerSubtitle;
    this.pcxLocationPrimerTitle = pcxLocationPrimerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxLocationPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxLocationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the root take layout params from parent. The
    // add itself is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_pcx_location_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxLocationPrimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. The shared id variable is what
    // tells the code after the block which lookup failed.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.pcx_location_primer_cta;
      PcExpressButton pcxLocationPrimerCta = rootView.findViewById(id);
      if (pcxLocationPrimerCta == null) {
        break missingId;
      }

      id = R.id.pcx_location_primer_image;
      LDImageView pcxLocationPrimerImage = rootView.findViewById(id);
      if (pcxLocationPrimerImage == null) {
        break missingId;
      }

      id = R.id.pcx_location_primer_negative_cta;
      PcExpressButton pcxLocationPrimerNegativeCta = rootView.findViewById(id);
      if (pcxLocationPrimerNegativeCta == null) {
        break missingId;
      }

      id = R.id.pcx_location_primer_subtitle;
      PcExpressTextView pcxLocationPrimerSubtitle = rootView.findViewById(id);
      if (pcxLocationPrimerSubtitle == null) {
        break missingId;
      }

      id = R.id.pcx_location_primer_title;
      PcExpressTextView pcxLocationPrimerTitle = rootView.findViewById(id);
      if (pcxLocationPrimerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root element
      // to be a CoordinatorLayout.
      return new ViewControllerPcxLocationPrimerBinding((CoordinatorLayout) rootView, guideline6,
          pcxLocationPrimerCta, pcxLocationPrimerImage, pcxLocationPrimerNegativeCta,
          pcxLocationPrimerSubtitle, pcxLocationPrimerTitle);
    }
    // Example: if pcx_location_primer_image were missing, the first two lookups succeed and the
    // third breaks with id equal to R.id.pcx_location_primer_image. That resource's name then ends
    // up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
