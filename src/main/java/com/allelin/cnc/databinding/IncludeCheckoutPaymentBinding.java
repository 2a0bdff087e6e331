/*
 * Binds the four child views of the checkout payment layout, under a HeaderCardLayout root, to
 * final typed fields. Both inflate methods funnel into bind, which finds each child by ID in a
 * fixed order and throws on the first absent one, so a returned binding never holds a null view.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleLinearLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final HeaderCardLayout rootView;

  @NonNull
  public final AccessibleLinearLayout checkoutCardChange;

  @NonNull
  public final LDTextView checkoutPayment;

  @NonNull
  public final LDButton checkoutPaymentChange;

  @NonNull
  public final LDTextView mlxPaymentInfo;

  /**
   * Private, so bind is the only path to an instance and the only place the non-null checks
   * happen.
   */
  private IncludeCheckoutPaymentBinding(@NonNull HeaderCardLayout rootView,
      @NonNull AccessibleLinearLayout checkoutCardChange, @NonNull LDTextView checkoutPayment,
      @NonNull LDButton checkoutPaymentChange, @NonNull LDTextView mlxPaymentInfo) {
    this.rootView = rootView;
    this.checkoutCardChange = checkoutCardChange;
    this.checkoutPayment = checkoutPayment;
    this.checkoutPaymentChange = checkoutPaymentChange;
    this.mlxPaymentInfo = mlxPaymentInfo;
  }

  @Override
  @NonNull
  public HeaderCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the card itself rather than the
    // parent. The parent only shapes the card's layout params, and addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, so with checkout_card_change and mlx_payment_info both absent,
      // the message names checkout_card_change.
      id = R.id.checkout_card_change;
      AccessibleLinearLayout checkoutCardChange = rootView.findViewById(id);
      if (checkoutCardChange == null) {
        break missingId;
      }

      id = R.id.checkout_payment;
      LDTextView checkoutPayment = rootView.findViewById(id);
      if (checkoutPayment == null) {
        break missingId;
      }

      id = R.id.checkout_payment_change;
      LDButton checkoutPaymentChange = rootView.findViewById(id);
      if (checkoutPaymentChange == null) {
        break missingId;
      }

      id = R.id.mlx_payment_info;
      LDTextView mlxPaymentInfo = rootView.findViewById(id);
      if (mlxPaymentInfo == null) {
        break missingId;
      }

      // A root that is not a HeaderCardLayout fails here with ClassCastException, even when all
      // four children are present.
      return new IncludeCheckoutPaymentBinding((HeaderCardLayout) rootView, checkoutCardChange,
          checkoutPayment, checkoutPaymentChange, mlxPaymentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
