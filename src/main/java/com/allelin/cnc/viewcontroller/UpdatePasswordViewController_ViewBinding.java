/*
 * Connects UpdatePasswordViewController's three view fields to views found by id in its inflated
 * layout, and clears them again on unbind.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.cnc.view.PasswordStrengthView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public class UpdatePasswordViewController_ViewBinding implements Unbinder {
  private UpdatePasswordViewController target;

  public UpdatePasswordViewController_ViewBinding(UpdatePasswordViewController target,
      View source) {
    this.target = target;

    // Each lookup fails if no view has the id or the view is of another class. The quoted field
    // name goes into the error message.
    target.strengthView = Utils.findRequiredViewAsType(source, R.id.strength_view, "field 'strengthView'", PasswordStrengthView.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.password_input_confirm, "field 'confirmPassword'", LDInputView.class);
    target.updatePassword = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'updatePassword'", LDButton.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordViewController target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strengthView = null;
    target.confirmPassword = null;
    target.updatePassword = null;
  }
}
