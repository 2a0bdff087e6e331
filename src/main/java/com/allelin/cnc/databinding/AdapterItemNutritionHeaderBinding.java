/*
 * Gives typed access to the two views of the nutrition header layout: the collapse image and the
 * title text. Both inflate overloads end in bind, which looks the views up in that order and
 * builds the binding only when each lookup succeeds. Otherwise bind turns the first missing id
 * into its resource name and throws a NullPointerException with that name.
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

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemNutritionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapseImageView;

  @NonNull
  public final LDTextView titleTextView;

  private AdapterItemNutritionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseImageView, @NonNull LDTextView titleTextView) {
    this.rootView = rootView;
    this.collapseImageView = collapseImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNutritionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNutritionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added to parent
    // right after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_nutrition_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNutritionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ImageView collapseImageView = rootView.findViewById(R.id.collapse_image_view);
      if (collapseImageView == null) {
        id = R.id.collapse_image_view;
        break missingId;
      }

      // Checked after the collapse image, so when both are absent the exception reports
      // collapse_image_view.
      LDTextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new AdapterItemNutritionHeaderBinding((ConstraintLayout) rootView, collapseImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
