/*
 * Binds a layout that consists of a FrameLayout root alone. inflate inflates the resource and
 * passes the root to bind, which checks it for null and wraps it; there are no child views to look
 * up.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewControllerTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerTestBinding bind(@NonNull View rootView) {
    // With no findViewById call, a null root would not fail anywhere else here, so this check is
    // the only thing that stops an instance holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new ViewControllerTestBinding((FrameLayout) rootView);
  }
}
