/*
 * Binds R.layout.view_holder_product_origin, exposing an info image and an origin text view under
 * a LinearLayout root. Both inflate overloads end in bind, which finds the two children by id in a
 * fixed order and throws on the first one that is absent.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final PcExpressTextView productOrigin;

  private ViewHolderProductOriginBinding(@NonNull LinearLayout rootView, @NonNull ImageView info,
      @NonNull PcExpressTextView productOrigin) {
    this.rootView = rootView;
    this.info = info;
    this.productOrigin = productOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the view is added to the parent after inflation
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_product_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductOriginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // info is checked before product_origin. If info is missing, id is R.id.info and
    // product_origin is never looked up.
    missingId: {
      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.product_origin;
      PcExpressTextView productOrigin = rootView.findViewById(id);
      if (productOrigin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewHolderProductOriginBinding((LinearLayout) rootView, info, productOrigin);
    }
    // The exception names the full package:id/entry resource of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
