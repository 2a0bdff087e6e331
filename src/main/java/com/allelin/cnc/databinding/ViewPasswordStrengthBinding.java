/*
 * Binds a password field together with its strength readout: a strength label, a row of strength
 * bars, and a requirements panel with two checkmark/label pairs. Unlike the sibling bindings, its
 * layout is inflated straight into a parent the caller supplies. bind then searches that parent,
 * so the parent becomes the binding's root. All ten ids must resolve below the root, or bind
 * throws naming the first missing one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewPasswordStrengthBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container was handed to inflate or bind, not
   * necessarily a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LDTextView checkMinimumChars;

  @NonNull
  public final LDTextView checkMinimumStrength;

  @NonNull
  public final LDImageView checkmarkMinChar;

  @NonNull
  public final LDImageView checkmarkMinStrength;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LDInputView passwordInput;

  @NonNull
  public final LDTextView passwordStrength;

  @NonNull
  public final LDTextView passwordStrengthStatic;

  @NonNull
  public final ConstraintLayout requirementsLayout;

  @NonNull
  public final LinearLayout strengthBars;

  private ViewPasswordStrengthBinding(@NonNull View rootView,
      @NonNull LDTextView checkMinimumChars, @NonNull LDTextView checkMinimumStrength,
      @NonNull LDImageView checkmarkMinChar, @NonNull LDImageView checkmarkMinStrength,
      @NonNull Guideline guideline1, @NonNull LDInputView passwordInput,
      @NonNull LDTextView passwordStrength, @NonNull LDTextView passwordStrengthStatic,
      @NonNull ConstraintLayout requirementsLayout, @NonNull LinearLayout strengthBars) {
    this.rootView = rootView;
    this.checkMinimumChars = checkMinimumChars;
    this.checkMinimumStrength = checkMinimumStrength;
    this.checkmarkMinChar = checkmarkMinChar;
    this.checkmarkMinStrength = checkmarkMinStrength;
    this.guideline1 = guideline1;
    this.passwordInput = passwordInput;
    this.passwordStrength = passwordStrength;
    this.passwordStrengthStatic = passwordStrengthStatic;
    this.requirementsLayout = requirementsLayout;
    this.strengthBars = strengthBars;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached inflate overload: parent is mandatory, and the null check throws
   * NullPointerException with the message "parent" before any inflation happens.
   */
  @NonNull
  public static ViewPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it.
    // Calling this twice on the same parent adds a second copy, and findViewById then returns the
    // first match it meets while traversing the children.
    inflater.inflate(R.layout.view_password_strength, parent);
    // Binds the parent rather than the inflated view, so getRoot later returns the caller's
    // container, and any other child of that container with a matching id can satisfy a lookup.
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordStrengthBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name it.
    int id;
    missingId: {
      id = R.id.check_minimum_chars;
      LDTextView checkMinimumChars = rootView.findViewById(id);
      if (checkMinimumChars == null) {
        break missingId;
      }

      id = R.id.check_minimum_strength;
      LDTextView checkMinimumStrength = rootView.findViewById(id);
      if (checkMinimumStrength == null) {
        break missingId;
      }

      id = R.id.checkmark_min_char;
      LDImageView checkmarkMinChar = rootView.findViewById(id);
      if (checkmarkMinChar == null) {
        break missingId;
      }

      id = R.id.checkmark_min_strength;
      LDImageView checkmarkMinStrength = rootView.findViewById(id);
      if (checkmarkMinStrength == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.password_input;
      LDInputView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_strength;
      LDTextView passwordStrength = rootView.findViewById(id);
      if (passwordStrength == null) {
        break missingId;
      }

      id = R.id.password_strength_static;
      LDTextView passwordStrengthStatic = rootView.findViewById(id);
      if (passwordStrengthStatic == null) {
        break missingId;
      }

      id = R.id.requirements_layout;
      ConstraintLayout requirementsLayout = rootView.findViewById(id);
      if (requirementsLayout == null) {
        break missingId;
      }

      id = R.id.strength_bars;
      LinearLayout strengthBars = rootView.findViewById(id);
      if (strengthBars == null) {
        break missingId;
      }

      // No cast is needed, because the root field is a plain View; the root is stored exactly as
      // it was passed.
      return new ViewPasswordStrengthBinding(rootView, checkMinimumChars, checkMinimumStrength,
          checkmarkMinChar, checkmarkMinStrength, guideline1, passwordInput, passwordStrength,
          passwordStrengthStatic, requirementsLayout, strengthBars);
    }
    // Turns a failed id such as password_input into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
