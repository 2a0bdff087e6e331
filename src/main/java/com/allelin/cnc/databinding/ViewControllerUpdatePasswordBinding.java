/*
 * Exposes the views of the view_controller_update_password layout as final fields. Creation runs
 * inflate, then bind. bind checks each required child in a fixed order and throws a
 * NullPointerException with the resource name of the first missing id. Only when all are present
 * does it call the private constructor with the CoordinatorLayout root.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.cnc.view.PasswordStrengthView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDInputView passwordInputConfirm;

  @NonNull
  public final PasswordStrengthView strengthView;

  @NonNull
  public final LDTextView updateHeader;

  @NonNull
  public final LDButton updatePassword;

  @NonNull
  public final LDTextView updateSubheader;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private ViewControllerUpdatePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDInputView passwordInputConfirm, @NonNull PasswordStrengthView strengthView,
      @NonNull LDTextView updateHeader, @NonNull LDButton updatePassword,
      @NonNull LDTextView updateSubheader) {
    this.rootView = rootView;
    this.passwordInputConfirm = passwordInputConfirm;
    this.strengthView = strengthView;
    this.updateHeader = updateHeader;
    this.updatePassword = updatePassword;
    this.updateSubheader = updateSubheader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent the error names the earliest
    // one, for example password_input_confirm before strength_view.
    missingId: {
      id = R.id.password_input_confirm;
      LDInputView passwordInputConfirm = rootView.findViewById(id);
      if (passwordInputConfirm == null) {
        break missingId;
      }

      id = R.id.strength_view;
      // The found view must be a PasswordStrengthView, or the implicit cast throws a
      // ClassCastException.
      PasswordStrengthView strengthView = rootView.findViewById(id);
      if (strengthView == null) {
        break missingId;
      }

      id = R.id.update_header;
      LDTextView updateHeader = rootView.findViewById(id);
      if (updateHeader == null) {
        break missingId;
      }

      id = R.id.update_password;
      LDButton updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.update_subheader;
      LDTextView updateSubheader = rootView.findViewById(id);
      if (updateSubheader == null) {
        break missingId;
      }

      // updateHeader and updateSubheader are both LDTextView, so swapping them here would still
      // compile. The argument order must follow the constructor.
      return new ViewControllerUpdatePasswordBinding((CoordinatorLayout) rootView,
          passwordInputConfirm, strengthView, updateHeader, updatePassword, updateSubheader);
    }
    // Builds the message from the id left in place by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
