/*
 * Connects the edit screen's four widget fields to views in the inflated layout and clears them
 * again afterwards. The constructor looks up each id and requires the view to exist with the
 * expected widget type; otherwise it fails, naming the quoted field. unbind nulls the same fields
 * and may be called only once.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDInputView;

public class EditPaymentMethodViewController_ViewBinding implements Unbinder {
  private EditPaymentMethodViewController target;

  public EditPaymentMethodViewController_ViewBinding(EditPaymentMethodViewController target,
      View source) {
    this.target = target;

    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", LDButton.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", LDButton.class);
    target.primary = Utils.findRequiredViewAsType(source, R.id.primary_card, "field 'primary'", LDCheckBox.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LDInputView.class);
  }

  @Override
  public void unbind() {
    EditPaymentMethodViewController target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remove = null;
    target.save = null;
    target.primary = null;
    target.card = null;
  }
}
