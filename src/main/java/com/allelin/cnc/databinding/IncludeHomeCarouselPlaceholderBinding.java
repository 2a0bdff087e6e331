/*
 * Wraps the home carousel placeholder layout, whose LinearLayout root is the only view it exposes.
 * The inflate methods build the tree and bind only checks the argument and casts it, so no child
 * ID is required.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class IncludeHomeCarouselPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeHomeCarouselPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeCarouselPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeCarouselPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_carousel_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No missing-view error is possible here, since bind looks up no children.
    return bind(root);
  }

  @NonNull
  public static IncludeHomeCarouselPlaceholderBinding bind(@NonNull View rootView) {
    // Only the argument itself is checked, and the message names the parameter rather than a
    // resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout is accepted whatever its children; a root of another type throws
    // ClassCastException.
    return new IncludeHomeCarouselPlaceholderBinding((LinearLayout) rootView);
  }
}
