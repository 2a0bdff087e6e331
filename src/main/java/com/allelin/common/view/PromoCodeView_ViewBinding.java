/*
 * Fills the five bound fields of the promo-code view from its inflated layout, and clears them on
 * unbind. The one-argument constructor searches the view itself for the ids, which works because
 * the layout is inflated into the view before binding. unbind throws if called twice, because it
 * nulls its own target first.
 */
package com.allelin.common.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public class PromoCodeView_ViewBinding implements Unbinder {
  private PromoCodeView target;

  @UiThread
  public PromoCodeView_ViewBinding(PromoCodeView target) {
    this(target, target);
  }

  @UiThread
  public PromoCodeView_ViewBinding(PromoCodeView target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes binding fail with
    // an exception naming the field.
    target.promoCodeText = Utils.findRequiredViewAsType(source, R.id.promo_code_text, "field 'promoCodeText'", LDInputView.class);
    target.promoLayout = Utils.findRequiredViewAsType(source, R.id.promo_code_layout, "field 'promoLayout'", LinearLayout.class);
    target.promoCodesList = Utils.findRequiredViewAsType(source, R.id.promo_code_list, "field 'promoCodesList'", RecyclerView.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.promo_apply_button, "field 'applyButton'", LDButton.class);
    target.addCode = Utils.findRequiredViewAsType(source, R.id.promo_add_code, "field 'addCode'", LDButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCodeText = null;
    target.promoLayout = null;
    target.promoCodesList = null;
    target.applyButton = null;
    target.addCode = null;
  }
}
