/*
 * Binds the forgot password dialog layout, a LinearLayout root with a close button, an email input
 * and a send button, and exposes them as final fields. The inflate overloads inflate the root
 * without attaching it during inflation, optionally add it to the parent, and hand it to bind.
 * bind looks up close, then email, then send_email, and throws a NullPointerException naming the
 * first id that is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDButton close;

  @NonNull
  public final LDInputView email;

  @NonNull
  public final LDButton sendEmail;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull LDButton close,
      @NonNull LDInputView email, @NonNull LDButton sendEmail) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.sendEmail = sendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, which suits content that a dialog
    // attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned, and any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, so when several views are
      // missing the error names close first.
      id = R.id.close;
      LDButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      LDInputView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.send_email;
      LDButton sendEmail = rootView.findViewById(R.id.send_email);
      if (sendEmail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, close, email, sendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
