/*
 * Binds the adapter_sns_pco_info layout, a ConstraintLayout with two PcOptimumTextView children
 * for a description and a points value, into a holder of final fields. inflate creates the tree
 * and passes the root to bind. bind finds both children by id and either returns the binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public final class AdapterSnsPcoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcOptimumTextView pcoDescription;

  @NonNull
  public final PcOptimumTextView pcoPoints;

  private AdapterSnsPcoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcOptimumTextView pcoDescription, @NonNull PcOptimumTextView pcoPoints) {
    this.rootView = rootView;
    this.pcoDescription = pcoDescription;
    this.pcoPoints = pcoPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSnsPcoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSnsPcoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The root joins the parent solely through
    // the addView below.
    View root = inflater.inflate(R.layout.adapter_sns_pco_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSnsPcoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.pco_description;
      // pco_description is checked before pco_points, so if both are missing only pco_description
      // appears in the error.
      PcOptimumTextView pcoDescription = rootView.findViewById(id);
      if (pcoDescription == null) {
        break missingId;
      }

      id = R.id.pco_points;
      PcOptimumTextView pcoPoints = rootView.findViewById(id);
      if (pcoPoints == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Other root types fail here with
      // ClassCastException.
      return new AdapterSnsPcoInfoBinding((ConstraintLayout) rootView, pcoDescription, pcoPoints);
    }
    // Turns the int id into its resource name, such as one ending in id/pco_points, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
