/*
 * Finds the change-password button and input field in a root view, assigns them to a
 * ChangePasswordViewController, and clears them again on unbind.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDInputView;

public class ChangePasswordViewController_ViewBinding implements Unbinder {
  private ChangePasswordViewController target;

  public ChangePasswordViewController_ViewBinding(ChangePasswordViewController target, View source) {
    this.target = target;

    // Throws if either id is missing or the view found has the wrong class.
    target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.change_password_cta, "field 'changePasswordButton'", Button.class);
    target.changePasswordEditText = Utils.findRequiredViewAsType(source, R.id.change_password_et, "field 'changePasswordEditText'", LDInputView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordViewController target = this.target;
    // unbind may run only once, and the null target marks it as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordButton = null;
    target.changePasswordEditText = null;
  }
}
