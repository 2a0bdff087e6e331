/*
 * Connects one promo-code list row to its views. The constructor looks up four child views in the
 * row layout by id and stores them in the holder's fields, and unbind clears those fields again.
 * unbind can run only once, because it drops its own reference to the holder and throws on a
 * second call.
 */
package com.allelin.common.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class PromoCodeView$PromoCodeAdapter$PromoCodeViewHolder_ViewBinding implements Unbinder {
  private PromoCodeView.PromoCodeAdapter.PromoCodeViewHolder target;

  @UiThread
  public PromoCodeView$PromoCodeAdapter$PromoCodeViewHolder_ViewBinding(
      PromoCodeView.PromoCodeAdapter.PromoCodeViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails with an exception
    // naming the field; the row layout must keep all four ids.
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", LDTextView.class);
    target.promoDescription = Utils.findRequiredViewAsType(source, R.id.promo_code_desc, "field 'promoDescription'", LDTextView.class);
    target.promoCodeDiscount = Utils.findRequiredViewAsType(source, R.id.promo_code_discount, "field 'promoCodeDiscount'", LDTextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.promo_code_delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeView.PromoCodeAdapter.PromoCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCode = null;
    target.promoDescription = null;
    target.promoCodeDiscount = null;
    target.delete = null;
  }
}
