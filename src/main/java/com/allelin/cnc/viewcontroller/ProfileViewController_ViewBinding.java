/*
 * Binds ProfileViewController's seven view fields by id and wires the change-password and two-step
 * buttons to its changePasswordClicked and twoFactorClicked methods. It keeps those two clicked
 * views so unbind can detach their listeners. unbind clears every field and listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public class ProfileViewController_ViewBinding implements Unbinder {
  private ProfileViewController target;

  private View changePasswordView;

  private View changeTwoFactorView;

  public ProfileViewController_ViewBinding(ProfileViewController target, View source) {
    this.target = target;

    // A single local is reused for both views that need a click listener.
    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.profile_first_name, "field 'firstName'", LDInputView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.profile_last_name, "field 'lastName'", LDInputView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.profile_phone_number, "field 'phoneNumber'", LDInputView.class);
    target.phoneExtension = Utils.findRequiredViewAsType(source, R.id.profile_phone_number_extension, "field 'phoneExtension'", LDInputView.class);
    // The view is found once and then used both for the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.profile_change_password_cta, "field 'changePasswordButton' and method 'changePasswordClicked'");
    target.changePasswordButton = Utils.castView(view, R.id.profile_change_password_cta, "field 'changePasswordButton'", LDButton.class);
    changePasswordView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling the controller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClicked();
      }
    });
    target.saveChangesButton = Utils.findRequiredViewAsType(source, R.id.profile_save_changes_cta, "field 'saveChangesButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.profile_two_step_cta, "field 'changeTwoFactorButton' and method 'twoFactorClicked'");
    target.changeTwoFactorButton = Utils.castView(view, R.id.profile_two_step_cta, "field 'changeTwoFactorButton'", LDButton.class);
    changeTwoFactorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoFactorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.phoneNumber = null;
    target.phoneExtension = null;
    target.changePasswordButton = null;
    target.saveChangesButton = null;
    target.changeTwoFactorButton = null;

    // Detaching the listeners stops the views from holding a reference to the controller after
    // unbinding.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changeTwoFactorView.setOnClickListener(null);
    changeTwoFactorView = null;
  }
}
