/*
 * Wraps R.layout.view_holder_product_header, whose root view is itself the title text view. The
 * binding therefore keeps one PcExpressTextView under two names, and bind does no child lookups,
 * only a null check and a cast.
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

public final class ViewHolderProductHeaderBinding implements ViewBinding {
  @NonNull
  private final PcExpressTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final PcExpressTextView productHeaderTitle;

  private ViewHolderProductHeaderBinding(@NonNull PcExpressTextView rootView,
      @NonNull PcExpressTextView productHeaderTitle) {
    this.rootView = rootView;
    this.productHeaderTitle = productHeaderTitle;
  }

  @Override
  @NonNull
  public PcExpressTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductHeaderBinding bind(@NonNull View rootView) {
    // The only failure path for a null root, since nothing is looked up by id; the message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PcExpressTextView.
    PcExpressTextView productHeaderTitle = (PcExpressTextView) rootView;
    return new ViewHolderProductHeaderBinding((PcExpressTextView) rootView, productHeaderTitle);
  }
}
