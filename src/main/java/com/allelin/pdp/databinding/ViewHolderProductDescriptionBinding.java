/*
 * Wraps R.layout.view_holder_product_description, whose root view is itself the description text
 * view, so the binding holds the same PcExpressTextView twice: once as the root and once as the
 * named field. bind does no child lookups; it only checks for null and casts.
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

public final class ViewHolderProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final PcExpressTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PcExpressTextView productDescriptionTextview;

  private ViewHolderProductDescriptionBinding(@NonNull PcExpressTextView rootView,
      @NonNull PcExpressTextView productDescriptionTextview) {
    this.rootView = rootView;
    this.productDescriptionTextview = productDescriptionTextview;
  }

  @Override
  @NonNull
  public PcExpressTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the parent must
    // not be null, because it is added to below.
    View root = inflater.inflate(R.layout.view_holder_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDescriptionBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only thing that rejects a
    // null root, and it reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PcExpressTextView.
    PcExpressTextView productDescriptionTextview = (PcExpressTextView) rootView;
    return new ViewHolderProductDescriptionBinding((PcExpressTextView) rootView,
        productDescriptionTextview);
  }
}
