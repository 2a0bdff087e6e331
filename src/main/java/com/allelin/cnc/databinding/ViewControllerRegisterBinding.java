/*
 * Wraps the register screen's layout by looking up twelve child widgets by ID and holding them in
 * final fields, so callers reach each widget without further lookups. Both inflate overloads end
 * in bind, which checks every view in a fixed order and then either builds the object through the
 * private constructor or throws. A returned instance therefore never holds a null widget, and its
 * root must be a NestedScrollView.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.cnc.view.PasswordStrengthView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.PCidLearnMoreView;
import com.allelin.common.ui.widget.TermsAndConditionsCheckbox;

public final class ViewControllerRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LDButton cancel;

  @NonNull
  public final LDCheckBox caslCb;

  @NonNull
  public final LDButton createAccount;

  @NonNull
  public final LDInputView emailEt;

  @NonNull
  public final LDInputView firstNameEt;

  @NonNull
  public final LDInputView lastNameEt;

  @NonNull
  public final PasswordStrengthView passwordStrengthView;

  @NonNull
  public final PCidLearnMoreView pcidLearnMoreView;

  @NonNull
  public final LDButton pcidRegisterHeaderBtn;

  @NonNull
  public final LDInputView phoneNumberEt;

  @NonNull
  public final LDInputView phoneNumberExtensionEt;

  @NonNull
  public final TermsAndConditionsCheckbox termsCb;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ViewControllerRegisterBinding(@NonNull NestedScrollView rootView, @NonNull LDButton cancel,
      @NonNull LDCheckBox caslCb, @NonNull LDButton createAccount, @NonNull LDInputView emailEt,
      @NonNull LDInputView firstNameEt, @NonNull LDInputView lastNameEt,
      @NonNull PasswordStrengthView passwordStrengthView,
      @NonNull PCidLearnMoreView pcidLearnMoreView, @NonNull LDButton pcidRegisterHeaderBtn,
      @NonNull LDInputView phoneNumberEt, @NonNull LDInputView phoneNumberExtensionEt,
      @NonNull TermsAndConditionsCheckbox termsCb) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.caslCb = caslCb;
    this.createAccount = createAccount;
    this.emailEt = emailEt;
    this.firstNameEt = firstNameEt;
    this.lastNameEt = lastNameEt;
    this.passwordStrengthView = passwordStrengthView;
    this.pcidLearnMoreView = pcidLearnMoreView;
    this.pcidRegisterHeaderBtn = pcidRegisterHeaderBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberExtensionEt = phoneNumberExtensionEt;
    this.termsCb = termsCb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewControllerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewControllerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout parameters; attaching is done
    // by the addView below, and the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_controller_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names exactly the first view that was not found.
    int id;
    // Any break skips the constructor and falls through to the throw below. For example, if
    // casl_cb is absent, id holds R.id.casl_cb at the break, and create_account and the later
    // lookups are never tried.
    missingId: {
      id = R.id.cancel;
      LDButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.casl_cb;
      LDCheckBox caslCb = rootView.findViewById(id);
      if (caslCb == null) {
        break missingId;
      }

      id = R.id.create_account;
      LDButton createAccount = rootView.findViewById(id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.email_et;
      LDInputView emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      LDInputView firstNameEt = rootView.findViewById(id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      LDInputView lastNameEt = rootView.findViewById(id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.password_strength_view;
      PasswordStrengthView passwordStrengthView = rootView.findViewById(id);
      if (passwordStrengthView == null) {
        break missingId;
      }

      id = R.id.pcid_learn_more_view;
      PCidLearnMoreView pcidLearnMoreView = rootView.findViewById(id);
      if (pcidLearnMoreView == null) {
        break missingId;
      }

      id = R.id.pcid_register_header_btn;
      LDButton pcidRegisterHeaderBtn = rootView.findViewById(id);
      if (pcidRegisterHeaderBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      LDInputView phoneNumberEt = rootView.findViewById(id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phone_number_extension_et;
      LDInputView phoneNumberExtensionEt = rootView.findViewById(id);
      if (phoneNumberExtensionEt == null) {
        break missingId;
      }

      id = R.id.terms_cb;
      TermsAndConditionsCheckbox termsCb = rootView.findViewById(id);
      if (termsCb == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is another view type.
      return new ViewControllerRegisterBinding((NestedScrollView) rootView, cancel, caslCb,
          createAccount, emailEt, firstNameEt, lastNameEt, passwordStrengthView, pcidLearnMoreView,
          pcidRegisterHeaderBtn, phoneNumberEt, phoneNumberExtensionEt, termsCb);
    }
    // Converts the numeric ID into its package:type/entry name for the message; the local may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
