/*
 * Binds the FAQ header layout, whose root is itself an LDTextView. bind does no lookups: it casts
 * the root and stores the same object both as rootView and as tvHeader, so getRoot and tvHeader
 * always refer to one view.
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

public final class ViewSnsFaqHeaderBinding implements ViewBinding {
  @NonNull
  private final LDTextView rootView;

  @NonNull
  public final LDTextView tvHeader;

  private ViewSnsFaqHeaderBinding(@NonNull LDTextView rootView, @NonNull LDTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnsFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnsFaqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens afterwards so that bind receives
    // the inflated text view, not the parent.
    View root = inflater.inflate(R.layout.view_sns_faq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnsFaqHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LDTextView throws ClassCastException here.
    LDTextView tvHeader = (LDTextView) rootView;

    return new ViewSnsFaqHeaderBinding((LDTextView) rootView, tvHeader);
  }
}
