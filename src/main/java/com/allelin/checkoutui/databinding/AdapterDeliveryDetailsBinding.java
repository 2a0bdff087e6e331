/*
 * Gives typed access to the delivery details card layout. inflate builds
 * R.layout.adapter_delivery_details and hands the root to bind, which looks up three child views
 * by id and keeps them, with the root, in final fields. bind either returns a binding with no null
 * field or throws, naming the first missing id.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allelin.checkoutui.CheckoutRowButton;
import com.allelin.checkoutui.ProductCarousel;
import com.allelin.checkoutui.R;
import com.allelin.checkoutui.ShippingOptionsCarousel;

public final class AdapterDeliveryDetailsBinding implements ViewBinding {
  /**
   * Obtained in bind by casting, so the layout's top-level element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutRowButton location;

  @NonNull
  public final ProductCarousel productCarousel;

  @NonNull
  public final ShippingOptionsCarousel shippingOptionCarousel;

  private AdapterDeliveryDetailsBinding(@NonNull CardView rootView,
      @NonNull CheckoutRowButton location, @NonNull ProductCarousel productCarousel,
      @NonNull ShippingOptionsCarousel shippingOptionCarousel) {
    this.rootView = rootView;
    this.location = location;
    this.productCarousel = productCarousel;
    this.shippingOptionCarousel = shippingOptionCarousel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeliveryDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // id holds the view being looked up, so the first null breaks to the throw naming it; if both
    // product_carousel and shippingOptionCarousel are absent, product_carousel is reported.
    missingId: {
      id = R.id.location;
      CheckoutRowButton location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.product_carousel;
      ProductCarousel productCarousel = rootView.findViewById(id);
      if (productCarousel == null) {
        break missingId;
      }

      id = R.id.shippingOptionCarousel;
      ShippingOptionsCarousel shippingOptionCarousel = rootView.findViewById(id);
      if (shippingOptionCarousel == null) {
        break missingId;
      }

      return new AdapterDeliveryDetailsBinding((CardView) rootView, location, productCarousel,
          shippingOptionCarousel);
    }
    // getResourceName yields the full resource name, so a missing location view gives a message
    // ending in id/location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
