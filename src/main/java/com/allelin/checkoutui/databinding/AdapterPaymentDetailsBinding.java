/*
 * Keeps typed references to the payment card's four child views: a row button, a promo-code input,
 * a promo-code carousel and a title. Inflation goes through either inflate overload into bind, and
 * bind resolves the four ids in order. It throws on the first one that is absent, naming it by its
 * resource name, and otherwise returns a holder whose card is reached through getRoot.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressInput;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.CheckoutRowButton;
import com.allelin.checkoutui.PromoCodeCarousel;
import com.allelin.checkoutui.R;

/**
 * Two of the fields are checkout-module views rather than platform or library widgets, so the
 * layout must declare exactly those classes under these ids.
 */
public final class AdapterPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutRowButton payment;

  @NonNull
  public final PcExpressInput promoCodeInput;

  @NonNull
  public final PromoCodeCarousel promoCodesCarousel;

  @NonNull
  public final PcExpressTextView title;

  /**
   * Only bind calls this, after every view is known to be non-null.
   */
  private AdapterPaymentDetailsBinding(@NonNull CardView rootView,
      @NonNull CheckoutRowButton payment, @NonNull PcExpressInput promoCodeInput,
      @NonNull PromoCodeCarousel promoCodesCarousel, @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.payment = payment;
    this.promoCodeInput = promoCodeInput;
    this.promoCodesCarousel = promoCodesCarousel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated card itself even when a parent is given.
    View root = inflater.inflate(R.layout.adapter_payment_details, parent, false);
    // Requires a non-null parent in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: if both payment and title were absent, only
    // payment would be named, since the first break ends the block.
    missingId: {
      id = R.id.payment;
      CheckoutRowButton payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.promo_code_input;
      PcExpressInput promoCodeInput = rootView.findViewById(id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.promo_codes_carousel;
      PromoCodeCarousel promoCodesCarousel = rootView.findViewById(id);
      if (promoCodesCarousel == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fixes the contract that the layout's root is a CardView; any other root throws
      // ClassCastException.
      return new AdapterPaymentDetailsBinding((CardView) rootView, payment, promoCodeInput,
          promoCodesCarousel, title);
    }
    // Converts the failing id to its resource name so the exception text identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
