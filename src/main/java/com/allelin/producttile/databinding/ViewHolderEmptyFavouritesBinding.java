/*
 * Wraps the view_holder_empty_favourites layout, whose LinearLayout root is the only view exposed.
 * No child is looked up, so bind succeeds for any non-null LinearLayout.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.producttile.R;

public final class ViewHolderEmptyFavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderEmptyFavouritesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view passed to bind is the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.view_holder_empty_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEmptyFavouritesBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ViewHolderEmptyFavouritesBinding((LinearLayout) rootView);
  }
}
