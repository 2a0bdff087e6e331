/*
 * Binds the account settings controller's four switches and two buttons to views under the source
 * view. It also sets a click listener on the location permissions view that calls
 * locationPermissionsClicked. unbind nulls every bound field and removes that listener. A second
 * unbind throws, because the target has already been set to null.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSwitch;

public class AccountSettingsViewController_ViewBinding implements Unbinder {
  private AccountSettingsViewController target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f0a0433;

  public AccountSettingsViewController_ViewBinding(AccountSettingsViewController target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has a type other than
    // the field's.
    target.textSubstitutions = Utils.findRequiredViewAsType(source, R.id.text_substitutions, "field 'textSubstitutions'", LDSwitch.class);
    target.emailSubstitutions = Utils.findRequiredViewAsType(source, R.id.email_substitutions, "field 'emailSubstitutions'", LDSwitch.class);
    target.casl = Utils.findRequiredViewAsType(source, R.id.casl, "field 'casl'", LDSwitch.class);
    target.pushNotification = Utils.findRequiredViewAsType(source, R.id.push_notification, "field 'pushNotification'", LDSwitch.class);
    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'termsAndConditions'", LDButton.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacyPolicy'", LDButton.class);
    view7f0a0433 = Utils.findRequiredView(source, R.id.location_permissions, "method 'locationPermissionsClicked'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one, so rapid taps do not open settings twice.
    view7f0a0433.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.locationPermissionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsViewController target = this.target;
    // Reading this.target into a local first lets the fields still be cleared after the member is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSubstitutions = null;
    target.emailSubstitutions = null;
    target.casl = null;
    target.pushNotification = null;
    target.termsAndConditions = null;
    target.privacyPolicy = null;

    // Removing the listener drops its reference to the controller, so a click after unbind cannot
    // call into it.
    view7f0a0433.setOnClickListener(null);
    view7f0a0433 = null;
  }
}
