/*
 * Binds R.layout.view_holder_product_item, exposing a header text view, an icon and a body text
 * view under a ConstraintLayout root. Either inflate overload finishes by calling bind, and bind
 * can be used alone on an existing tree. bind looks the children up in a set order and throws a
 * NullPointerException that names the first missing id, so a returned binding has every field set.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView productDetailHeader;

  @NonNull
  public final ImageView productDetailIcon;

  @NonNull
  public final PcExpressTextView productDetailTextview;

  private ViewHolderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView productDetailHeader, @NonNull ImageView productDetailIcon,
      @NonNull PcExpressTextView productDetailTextview) {
    this.rootView = rootView;
    this.productDetailHeader = productDetailHeader;
    this.productDetailIcon = productDetailIcon;
    this.productDetailTextview = productDetailTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment is a separate step below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order is product_detail_header, product_detail_icon, product_detail_textview. If only the
    // icon is missing, id ends as R.id.product_detail_icon and the text view is never looked up.
    missingId: {
      id = R.id.product_detail_header;
      PcExpressTextView productDetailHeader = rootView.findViewById(id);
      if (productDetailHeader == null) {
        break missingId;
      }

      id = R.id.product_detail_icon;
      ImageView productDetailIcon = rootView.findViewById(id);
      if (productDetailIcon == null) {
        break missingId;
      }

      id = R.id.product_detail_textview;
      PcExpressTextView productDetailTextview = rootView.findViewById(id);
      if (productDetailTextview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ViewHolderProductItemBinding((ConstraintLayout) rootView, productDetailHeader,
          productDetailIcon, productDetailTextview);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
