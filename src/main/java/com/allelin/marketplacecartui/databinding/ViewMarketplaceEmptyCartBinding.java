/*
 * Binds the views of the marketplace empty-cart layout into typed fields. Unlike the cart binding,
 * the layout is inflated straight into a required parent, and that parent becomes the binding's
 * root. Lookups therefore search the parent's descendants, and getRoot returns the container
 * rather than a view created by the layout.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;

public final class ViewMarketplaceEmptyCartBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent container, so it may hold children besides this
   * layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PcExpressTextView emptyCartDetailText;

  @NonNull
  public final PcExpressTextView emptyCartText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout proceedCheckoutLayout;

  @NonNull
  public final PcExpressButton search;

  private ViewMarketplaceEmptyCartBinding(@NonNull View rootView,
      @NonNull PcExpressTextView emptyCartDetailText, @NonNull PcExpressTextView emptyCartText,
      @NonNull ImageView img, @NonNull ConstraintLayout proceedCheckoutLayout,
      @NonNull PcExpressButton search) {
    this.rootView = rootView;
    this.emptyCartDetailText = emptyCartDetailText;
    this.emptyCartText = emptyCartText;
    this.img = img;
    this.proceedCheckoutLayout = proceedCheckoutLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketplaceEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it; a null parent is
    // rejected with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and parent is what gets
    // bound, so the layout's views must end up among its descendants for bind to find them.
    inflater.inflate(R.layout.view_marketplace_empty_cart, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMarketplaceEmptyCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // As in the cart binding, the first lookup that fails, in field order, exits this block and
    // leaves its id in id for the message.
    missingId: {
      id = R.id.empty_cart_detail_text;
      PcExpressTextView emptyCartDetailText = rootView.findViewById(id);
      if (emptyCartDetailText == null) {
        break missingId;
      }

      id = R.id.empty_cart_text;
      PcExpressTextView emptyCartText = rootView.findViewById(id);
      if (emptyCartText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_layout;
      ConstraintLayout proceedCheckoutLayout = rootView.findViewById(id);
      if (proceedCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.search;
      PcExpressButton search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new ViewMarketplaceEmptyCartBinding(rootView, emptyCartDetailText, emptyCartText, img,
          proceedCheckoutLayout, search);
    }
    // bind never returns a partly filled binding: any missing view ends in this exception naming
    // the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
