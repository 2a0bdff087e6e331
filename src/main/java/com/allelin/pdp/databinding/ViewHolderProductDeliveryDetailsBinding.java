/*
 * Binds R.layout.view_holder_product_delivery_details to an object that exposes a LinearLayout
 * container, an image and two text views, all under a ConstraintLayout root. Callers either
 * inflate through one of the inflate overloads, both of which finish in bind, or pass an existing
 * tree to bind. bind looks up the four children in a set order and throws a NullPointerException
 * that names the first id it cannot find.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PcExpressTextView rates;

  @NonNull
  public final PcExpressTextView seller;

  private ViewHolderProductDeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView image, @NonNull PcExpressTextView rates,
      @NonNull PcExpressTextView seller) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.rates = rates;
    this.seller = seller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params while attachToParent is forced to
    // false there. Adding the view to its parent is done below, and only when asked.
    View root = inflater.inflate(R.layout.view_holder_product_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDeliveryDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order is content, image, rates, seller. If content and image resolve but rates does not, id
    // stays R.id.rates and seller is never looked up.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rates;
      PcExpressTextView rates = rootView.findViewById(id);
      if (rates == null) {
        break missingId;
      }

      id = R.id.seller;
      PcExpressTextView seller = rootView.findViewById(id);
      if (seller == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a ConstraintLayout, even if all
      // four children were found.
      return new ViewHolderProductDeliveryDetailsBinding((ConstraintLayout) rootView, content, image,
          rates, seller);
    }
    // The message carries the full resource name of the missing id, in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
