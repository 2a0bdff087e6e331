/*
 * Wraps the adapter_open_confirmation_payment_details layout, rooted in a CardView, and keeps
 * references to its seven required children: icons, text, a row container, an input and a
 * carousel. Both inflate overloads end in bind. bind looks up each child by id within the given
 * tree and throws on the first one that is missing, so a binding exists only for a complete tree.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressInput;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.PromoCodeCarousel;
import com.allelin.checkoutui.R;

public final class AdapterOpenConfirmationPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final ImageView iconPaymentInfo;

  @NonNull
  public final PcExpressTextView paymentDetails;

  @NonNull
  public final ConstraintLayout paymentInfoRow;

  @NonNull
  public final PcExpressInput promoCodeInput;

  @NonNull
  public final PromoCodeCarousel promoCodesCarousel;

  @NonNull
  public final PcExpressTextView title;

  /**
   * Called only by bind once every lookup has returned a view; the argument order matches bind's
   * return statement.
   */
  private AdapterOpenConfirmationPaymentDetailsBinding(@NonNull CardView rootView,
      @NonNull ImageView iconCard, @NonNull ImageView iconPaymentInfo,
      @NonNull PcExpressTextView paymentDetails, @NonNull ConstraintLayout paymentInfoRow,
      @NonNull PcExpressInput promoCodeInput, @NonNull PromoCodeCarousel promoCodesCarousel,
      @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.iconPaymentInfo = iconPaymentInfo;
    this.paymentDetails = paymentDetails;
    this.paymentInfoRow = paymentInfoRow;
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
  public static AdapterOpenConfirmationPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenConfirmationPaymentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root that bind casts, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.adapter_open_confirmation_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenConfirmationPaymentDetailsBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, which lets the code after the block report exactly
    // which view was absent.
    int id;
    // The first null lookup breaks out of the block, and views are checked in field order. A
    // layout missing both icon_card and title reports icon_card.
    missingId: {
      id = R.id.icon_card;
      ImageView iconCard = rootView.findViewById(id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.icon_payment_info;
      ImageView iconPaymentInfo = rootView.findViewById(id);
      if (iconPaymentInfo == null) {
        break missingId;
      }

      id = R.id.payment_details;
      PcExpressTextView paymentDetails = rootView.findViewById(id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.payment_info_row;
      ConstraintLayout paymentInfoRow = rootView.findViewById(id);
      if (paymentInfoRow == null) {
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

      // Other layouts also use R.id.title, but findViewById searches only this root and its
      // descendants, so those layouts do not interfere here.
      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, even though every
      // child lookup succeeded.
      return new AdapterOpenConfirmationPaymentDetailsBinding((CardView) rootView, iconCard,
          iconPaymentInfo, paymentDetails, paymentInfoRow, promoCodeInput, promoCodesCarousel,
          title);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
