/*
 * Binds the empty scan layout, which exposes no child views and only holds its FrameLayout root.
 * The inflate overloads inflate the layout, optionally add it to the parent, and call bind, which
 * only null-checks the view and casts it.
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

public final class EmptyScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyScanBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for binding.
    View root = inflater.inflate(R.layout.empty_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyScanBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null check with the message "rootView" is the only
    // validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout, or a ClassCastException is thrown.
    return new EmptyScanBinding((FrameLayout) rootView);
  }
}
