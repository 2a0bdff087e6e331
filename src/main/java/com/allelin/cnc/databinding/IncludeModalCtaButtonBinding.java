/*
 * Wraps the include_modal_cta_button layout, whose root is a single LDButton with no children to
 * look up. inflate creates it and bind wraps it, so the only views exposed are the button itself,
 * through getRoot.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeModalCtaButtonBinding implements ViewBinding {
  @NonNull
  private final LDButton rootView;

  private IncludeModalCtaButtonBinding(@NonNull LDButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LDButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeModalCtaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeModalCtaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_modal_cta_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeModalCtaButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException that names
    // rootView, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an LDButton throws ClassCastException here.
    return new IncludeModalCtaButtonBinding((LDButton) rootView);
  }
}
