/*
 * Looks up the eight child views of a PasswordStrengthView by id, assigns them to its
 * package-visible fields, and clears them again on unbind. The one-argument constructor searches
 * the target itself, while the two-argument form searches any root given. Each lookup throws if
 * its id is missing or the view has the wrong type, so the layout must contain every id listed.
 * unbind may run only once.
 */
package com.allelin.cnc.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;

public class PasswordStrengthView_ViewBinding implements Unbinder {
  private PasswordStrengthView target;

  @UiThread
  public PasswordStrengthView_ViewBinding(PasswordStrengthView target) {
    this(target, target);
  }

  @UiThread
  public PasswordStrengthView_ViewBinding(PasswordStrengthView target, View source) {
    this.target = target;

    // Every lookup names its field in quotes; that text is used only in the exception message when
    // the lookup fails.
    target.requirementsLayout = Utils.findRequiredViewAsType(source, R.id.requirements_layout, "field 'requirementsLayout'", ConstraintLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'password'", LDInputView.class);
    target.strengthBars = Utils.findRequiredViewAsType(source, R.id.strength_bars, "field 'strengthBars'", LinearLayout.class);
    target.passwordStrength = Utils.findRequiredViewAsType(source, R.id.password_strength, "field 'passwordStrength'", LDTextView.class);
    target.checkMinimumChars = Utils.findRequiredViewAsType(source, R.id.check_minimum_chars, "field 'checkMinimumChars'", LDTextView.class);
    target.checkMinimumStrength = Utils.findRequiredViewAsType(source, R.id.check_minimum_strength, "field 'checkMinimumStrength'", LDTextView.class);
    target.minCharCheckmark = Utils.findRequiredViewAsType(source, R.id.checkmark_min_char, "field 'minCharCheckmark'", LDImageView.class);
    target.minStrengthCheckmark = Utils.findRequiredViewAsType(source, R.id.checkmark_min_strength, "field 'minStrengthCheckmark'", LDImageView.class);
  }

  @Override
  public void unbind() {
    PasswordStrengthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind fails the check above instead of
    // clearing the fields again.
    this.target = null;

    target.requirementsLayout = null;
    target.password = null;
    target.strengthBars = null;
    target.passwordStrength = null;
    target.checkMinimumChars = null;
    target.checkMinimumStrength = null;
    target.minCharCheckmark = null;
    target.minStrengthCheckmark = null;
  }
}
