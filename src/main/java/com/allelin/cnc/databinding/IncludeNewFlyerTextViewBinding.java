/*
 * Wraps the include_new_flyer_text_view layout, whose root is a single LDTextView. bind finds no
 * children: it exposes the root twice, as getRoot and as itemNewDealIv. inflate creates the view
 * and delegates to bind.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeNewFlyerTextViewBinding implements ViewBinding {
  @NonNull
  private final LDTextView rootView;

  @NonNull
  public final LDTextView itemNewDealIv;

  private IncludeNewFlyerTextViewBinding(@NonNull LDTextView rootView,
      @NonNull LDTextView itemNewDealIv) {
    this.rootView = rootView;
    this.itemNewDealIv = itemNewDealIv;
  }

  @Override
  @NonNull
  public LDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewFlyerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewFlyerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_new_flyer_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewFlyerTextViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the field, and a root that is not an LDTextView throws
    // ClassCastException.
    LDTextView itemNewDealIv = (LDTextView) rootView;

    return new IncludeNewFlyerTextViewBinding((LDTextView) rootView, itemNewDealIv);
  }
}
