/*
 * Binds the overflow dropdown dialog layout, which exposes no child views and only holds its
 * LinearLayout root. The inflate overloads inflate the layout, optionally add it to the parent,
 * and pass the root to bind. bind does no id lookups, so its only checks are a null check and the
 * cast to LinearLayout.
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

public final class DialogOverflowDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogOverflowDropdownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverflowDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverflowDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned for binding.
    View root = inflater.inflate(R.layout.dialog_overflow_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverflowDropdownBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way bind reports a bad
    // argument, and it does so with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
    return new DialogOverflowDropdownBinding((LinearLayout) rootView);
  }
}
