/*
 * Keeps references to an ImageView and a text view inside the adapter_base_category layout, whose
 * root is a ConstraintLayout. inflate builds the layout and gives its root to bind, which finds
 * the image first and the text view second. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public final class AdapterBaseCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseCategoryImageView;

  @NonNull
  public final PcExpressTextView baseCategoryTextView;

  /**
   * Private; only bind calls it, after both child views have been found.
   */
  private AdapterBaseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseCategoryImageView,
      @NonNull PcExpressTextView baseCategoryTextView) {
    this.rootView = rootView;
    this.baseCategoryImageView = baseCategoryImageView;
    this.baseCategoryTextView = baseCategoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_base_category, parent, false);
    // If attachToParent is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaseCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.base_category_image_view;
      // The found view is cast to ImageView on assignment, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      ImageView baseCategoryImageView = rootView.findViewById(id);
      if (baseCategoryImageView == null) {
        break missingId;
      }

      // This id comes from the pc.express.grocery.pickup R class, not com.allelin.cnc.R, so
      // renaming it there breaks this lookup.
      id = pc.express.grocery.pickup.R.id.base_category_text_view;
      PcExpressTextView baseCategoryTextView = rootView.findViewById(id);
      if (baseCategoryTextView == null) {
        break missingId;
      }

      // The root is cast only now, after both lookups, so a root that isn't a ConstraintLayout
      // surfaces as ClassCastException rather than as a missing-id error.
      return new AdapterBaseCategoryBinding((ConstraintLayout) rootView, baseCategoryImageView,
          baseCategoryTextView);
    }
    // getResourceName resolves the id through the root's Resources, whichever R class the id was
    // taken from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
