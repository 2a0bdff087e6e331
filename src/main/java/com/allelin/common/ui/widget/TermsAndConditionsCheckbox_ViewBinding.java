/*
 * Looks up the checkbox, label and error views in the source view by id, requiring each to exist
 * with the expected type, and stores them in the target's fields. unbind clears those fields once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class TermsAndConditionsCheckbox_ViewBinding implements Unbinder {
  private TermsAndConditionsCheckbox target;

  /**
   * Uses the target itself as the source, since the widget inflates its layout into itself.
   */
  public TermsAndConditionsCheckbox_ViewBinding(TermsAndConditionsCheckbox target) {
    this(target, target);
  }

  public TermsAndConditionsCheckbox_ViewBinding(TermsAndConditionsCheckbox target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_checkbox, "field 'checkBox'", LDCheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_label, "field 'label'", LDTextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_error, "field 'error'", LDTextView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsCheckbox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.label = null;
    target.error = null;
  }
}
