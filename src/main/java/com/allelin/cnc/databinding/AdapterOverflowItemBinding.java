/*
 * Binds the overflow item layout, whose root is a single LDTextView with no child views. inflate
 * inflates the layout and passes its root to bind, which only checks for null and casts the root.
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

public final class AdapterOverflowItemBinding implements ViewBinding {
  private final LDTextView rootView;

  private AdapterOverflowItemBinding(LDTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOverflowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOverflowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_overflow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOverflowItemBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly with the parameter name as the message, despite the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root of any other type fails the cast with
    // ClassCastException.
    return new AdapterOverflowItemBinding((LDTextView) rootView);
  }
}
