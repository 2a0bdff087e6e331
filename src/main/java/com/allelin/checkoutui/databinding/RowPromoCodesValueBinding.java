/*
 * Holds typed references to the promoCodeName and promoCodeValue text views of a row with a
 * LinearLayout root. Both inflate overloads build the row from its layout and hand the root to
 * bind. bind checks the two ids in order and throws on the first missing one.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class RowPromoCodesValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView promoCodeName;

  @NonNull
  public final PcExpressTextView promoCodeValue;

  private RowPromoCodesValueBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView promoCodeName, @NonNull PcExpressTextView promoCodeValue) {
    this.rootView = rootView;
    this.promoCodeName = promoCodeName;
    this.promoCodeValue = promoCodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromoCodesValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromoCodesValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.row_promo_codes_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromoCodesValueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.promo_code_name;
      PcExpressTextView promoCodeName = rootView.findViewById(id);
      if (promoCodeName == null) {
        break missingId;
      }

      id = R.id.promo_code_value;
      PcExpressTextView promoCodeValue = rootView.findViewById(id);
      if (promoCodeValue == null) {
        break missingId;
      }

      // Both children are non-null by here; the cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowPromoCodesValueBinding((LinearLayout) rootView, promoCodeName, promoCodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
