/*
 * Wraps R.layout.view_holder_product_number, whose root view is itself the number text view. The
 * binding exposes that single PcExpressTextView both as the root and as the named field, and bind
 * only checks for null and casts.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductNumberBinding implements ViewBinding {
  @NonNull
  private final PcExpressTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PcExpressTextView productNumberTextview;

  private ViewHolderProductNumberBinding(@NonNull PcExpressTextView rootView,
      @NonNull PcExpressTextView productNumberTextview) {
    this.rootView = rootView;
    this.productNumberTextview = productNumberTextview;
  }

  @Override
  @NonNull
  public PcExpressTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the parent is added
    // to below and must not be null.
    View root = inflater.inflate(R.layout.view_holder_product_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductNumberBinding bind(@NonNull View rootView) {
    // No lookup by id happens, so this check is what rejects a null root, with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PcExpressTextView.
    PcExpressTextView productNumberTextview = (PcExpressTextView) rootView;
    return new ViewHolderProductNumberBinding((PcExpressTextView) rootView, productNumberTextview);
  }
}
