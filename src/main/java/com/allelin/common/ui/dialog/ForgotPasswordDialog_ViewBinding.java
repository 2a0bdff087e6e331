/*
 * A ButterKnife Unbinder that finds the email input, send button and close view in a view tree. It
 * assigns the first two to the dialog's fields and routes clicks on the close view to
 * closeClicked. unbind undoes this once by clearing the fields and the click listener.
 */
package com.allelin.common.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  private ForgotPasswordDialog target;

  /**
   * Kept so unbind can remove the click listener set on the close view.
   */
  private View view7f0a0188;

  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is absent or the view has the wrong type; the quoted text
    // names the field in that message.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", LDInputView.class);
    target.sendEmail = Utils.findRequiredViewAsType(source, R.id.send_email, "field 'sendEmail'", LDButton.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClicked'");
    view7f0a0188 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one it
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.sendEmail = null;

    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
  }
}
