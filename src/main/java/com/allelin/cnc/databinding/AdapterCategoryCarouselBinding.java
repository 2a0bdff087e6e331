/*
 * Caches one image view and two text views of the adapter_category_carousel layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which finds
 * category_image_view, category_text_only_view and category_text_view in that order. Any missing
 * id ends bind with a NullPointerException naming the first one absent.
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

public final class AdapterCategoryCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView categoryImageView;

  @NonNull
  public final LDTextView categoryTextOnlyView;

  @NonNull
  public final LDTextView categoryTextView;

  /**
   * Private; reached only from bind once all three children were found.
   */
  private AdapterCategoryCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView categoryImageView, @NonNull LDTextView categoryTextOnlyView,
      @NonNull LDTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextOnlyView = categoryTextOnlyView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params. With attachToRoot false the call
    // returns the new root, so bind gets the right view.
    View root = inflater.inflate(R.layout.adapter_category_carousel, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryCarouselBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.category_image_view;
      LDImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.category_text_only_view;
      // category_text_only_view and category_text_view are separate ids, each checked and stored
      // in its own field.
      LDTextView categoryTextOnlyView = rootView.findViewById(id);
      if (categoryTextOnlyView == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      LDTextView categoryTextView = rootView.findViewById(id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new AdapterCategoryCarouselBinding((ConstraintLayout) rootView, categoryImageView,
          categoryTextOnlyView, categoryTextView);
    }
    // If all three are missing, id stops at category_image_view, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
