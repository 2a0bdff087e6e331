/*
 * Caches the counter, image and text views of the adapter_departments_facet_header layout, whose
 * root is a ConstraintLayout. inflate builds the layout and hands its root to bind, which finds
 * counter, image and text in that order. The first missing id ends bind with a
 * NullPointerException carrying its resource name.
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
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterDepartmentsFacetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView counter;

  @NonNull
  public final LDImageView image;

  @NonNull
  public final LDTextView text;

  /**
   * Private; bind calls it only once all three children are found.
   */
  private AdapterDepartmentsFacetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView counter, @NonNull LDImageView image, @NonNull LDTextView text) {
    this.rootView = rootView;
    this.counter = counter;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDepartmentsFacetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepartmentsFacetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root its layout params but still
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.adapter_departments_facet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepartmentsFacetHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.counter;
      LDTextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image;
      LDImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      LDTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type fails with
      // ClassCastException only after the three lookups.
      return new AdapterDepartmentsFacetHeaderBinding((ConstraintLayout) rootView, counter, image,
          text);
    }
    // If image and text are both absent, id is left at image, the first missing one, so only image
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
