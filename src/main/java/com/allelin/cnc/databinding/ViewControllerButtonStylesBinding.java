/*
 * Wraps a layout whose root is a NestedScrollView and exposes only that root, because no child
 * views are looked up by id. Both inflate overloads end in bind, which only null-checks and casts.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerButtonStylesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ViewControllerButtonStylesBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerButtonStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerButtonStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is set it is added below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_button_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerButtonStylesBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation. Casting null would not throw, so without this
    // check a null root would become a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewControllerButtonStylesBinding((NestedScrollView) rootView);
  }
}
