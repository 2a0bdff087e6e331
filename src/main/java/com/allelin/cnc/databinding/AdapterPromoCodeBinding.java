/*
 * Binds the adapter_promo_code layout, rooted in a ConstraintLayout, to final fields for a promo
 * code text, its description, its discount text and a delete ImageView. A binding is created
 * either through inflate, which inflates the layout detached and then defers to bind, or directly
 * through bind on an existing root. bind checks the four children in declaration order and fails
 * fast with a NullPointerException carrying the resource name of the first one not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView promoCode;

  /**
   * A plain ImageView, unlike the three LDTextView fields. This class sets no listeners on it, so
   * callers must wire any click handling themselves.
   */
  @NonNull
  public final ImageView promoCodeDelete;

  @NonNull
  public final LDTextView promoCodeDesc;

  @NonNull
  public final LDTextView promoCodeDiscount;

  private AdapterPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView promoCode, @NonNull ImageView promoCodeDelete,
      @NonNull LDTextView promoCodeDesc, @NonNull LDTextView promoCodeDiscount) {
    this.rootView = rootView;
    this.promoCode = promoCode;
    this.promoCodeDelete = promoCodeDelete;
    this.promoCodeDesc = promoCodeDesc;
    this.promoCodeDiscount = promoCodeDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without container layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent. The flag is then honoured by the addView below, and the view is bound either
    // way.
    View root = inflater.inflate(R.layout.adapter_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPromoCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.promo_code;
      // Each lookup sets id first, so a break leaves the failing id in place. With promo_code_desc
      // missing, promo_code and promo_code_delete pass and the break carries R.id.promo_code_desc.
      LDTextView promoCode = rootView.findViewById(id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_delete;
      ImageView promoCodeDelete = rootView.findViewById(id);
      if (promoCodeDelete == null) {
        break missingId;
      }

      id = R.id.promo_code_desc;
      LDTextView promoCodeDesc = rootView.findViewById(id);
      if (promoCodeDesc == null) {
        break missingId;
      }

      id = R.id.promo_code_discount;
      LDTextView promoCodeDiscount = rootView.findViewById(id);
      if (promoCodeDiscount == null) {
        break missingId;
      }

      return new AdapterPromoCodeBinding((ConstraintLayout) rootView, promoCode, promoCodeDelete,
          promoCodeDesc, promoCodeDiscount);
    }
    // The message uses the resource's full name, for example one ending in id/promo_code_discount,
    // rather than the raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
