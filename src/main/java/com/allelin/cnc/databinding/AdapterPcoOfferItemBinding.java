/*
 * Binds the offer item layout, whose root is a SwipeOfferCard with no child views. inflate
 * inflates the layout and passes its root to bind, which only null-checks and casts it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

import pco.offers.views.SwipeOfferCard;

public final class AdapterPcoOfferItemBinding implements ViewBinding {
  private final SwipeOfferCard rootView;

  private AdapterPcoOfferItemBinding(SwipeOfferCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeOfferCard getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPcoOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPcoOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pco_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPcoOfferItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name as the message, although the parameter is
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed, since the card is the whole layout; any other root type fails
    // with ClassCastException.
    return new AdapterPcoOfferItemBinding((SwipeOfferCard) rootView);
  }
}
