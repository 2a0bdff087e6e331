/*
 * Wraps a LinearLayout-rooted layout that holds one required button and exposes both the root and
 * that button. The inflate overloads create the tree and pass it to bind. bind confirms the button
 * is present, then builds the binding; it can also be called on an existing view.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;

import com.allelin.checkoutui.R;

public final class AdapterOpenConfirmationCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressButton activeOrderConfirmationCancel;

  private AdapterOpenConfirmationCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressButton activeOrderConfirmationCancel) {
    this.rootView = rootView;
    this.activeOrderConfirmationCancel = activeOrderConfirmationCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenConfirmationCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenConfirmationCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching guarantees the returned view is the layout root that bind casts.
    // Attaching is then done by hand, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_open_confirmation_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenConfirmationCancelOrderBinding bind(@NonNull View rootView) {
    // The single lookup throws straight away when the button is absent, naming its id. A root of
    // any other type than LinearLayout passes this check and fails in the cast with
    // ClassCastException.
    int id = R.id.active_order_confirmation_cancel;
    PcExpressButton activeOrderConfirmationCancel = rootView.findViewById(id);
    if (activeOrderConfirmationCancel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterOpenConfirmationCancelOrderBinding((LinearLayout) rootView,
        activeOrderConfirmationCancel);
  }
}
