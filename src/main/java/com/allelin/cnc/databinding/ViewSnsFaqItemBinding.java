/*
 * Binds the FAQ item layout, a single LDTextView that is the whole view tree. bind casts the root
 * and stores it in both rootView and tvItem, so both fields point to the same object and there is
 * no missing-view error path.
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

public final class ViewSnsFaqItemBinding implements ViewBinding {
  @NonNull
  private final LDTextView rootView;

  @NonNull
  public final LDTextView tvItem;

  private ViewSnsFaqItemBinding(@NonNull LDTextView rootView, @NonNull LDTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnsFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnsFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the inflated text view.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sns_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnsFaqItemBinding bind(@NonNull View rootView) {
    // Rejects null with the argument name before the cast, which throws ClassCastException for a
    // root that is not an LDTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LDTextView tvItem = (LDTextView) rootView;

    return new ViewSnsFaqItemBinding((LDTextView) rootView, tvItem);
  }
}
