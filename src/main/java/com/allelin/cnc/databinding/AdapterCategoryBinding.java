/*
 * Caches the image and text views of the adapter_category layout, whose root is a CardView.
 * inflate creates the layout and passes its root to bind, which looks up category_image_view and
 * then category_text_view. The first one missing stops bind with a NullPointerException carrying
 * its resource name.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LDImageView categoryImageView;

  @NonNull
  public final LDTextView categoryTextView;

  private AdapterCategoryBinding(@NonNull CardView rootView,
      @NonNull LDImageView categoryImageView, @NonNull LDTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the only view here that isn't found by id.
    return rootView;
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the returned view as the
    // inflated root that bind expects.
    View root = inflater.inflate(R.layout.adapter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.category_image_view;
      LDImageView categoryImageView = rootView.findViewById(id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.category_text_view;
      LDTextView categoryTextView = rootView.findViewById(id);
      if (categoryTextView == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a root of another type throws ClassCastException
      // only after both children were found.
      return new AdapterCategoryBinding((CardView) rootView, categoryImageView, categoryTextView);
    }
    // If only category_text_view is absent, the image lookup succeeds and id still holds
    // category_text_view, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
