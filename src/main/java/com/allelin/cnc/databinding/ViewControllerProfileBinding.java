/*
 * Binds the profile screen layout to typed fields. The no-argument inflate passes a null parent to
 * the three-argument inflate, which builds the tree from R.layout.view_controller_profile and
 * passes it to bind. bind finds fourteen child views by ID and gives them, with the
 * CoordinatorLayout root, to the private constructor. Every field is final and set once, so
 * binding another tree needs a new instance. Callers that already hold an inflated tree can call
 * bind directly. A missing ID stops binding with a NullPointerException that names the resource,
 * so no field is left null.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView LDTextView;

  @NonNull
  public final View dividerPhoneBottom;

  @NonNull
  public final View dividerPhoneTop;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final LDButton profileChangePasswordCta;

  @NonNull
  public final LinearLayout profileChangePasswordSection;

  @NonNull
  public final LDInputView profileFirstName;

  @NonNull
  public final LDInputView profileLastName;

  @NonNull
  public final LDInputView profilePhoneNumber;

  @NonNull
  public final LDInputView profilePhoneNumberExtension;

  @NonNull
  public final LDButton profileSaveChangesCta;

  @NonNull
  public final LDButton profileTwoStepCta;

  @NonNull
  public final LinearLayout profileTwoStepSection;

  @NonNull
  public final LDTextView securitySettingsHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private ViewControllerProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView LDTextView, @NonNull View dividerPhoneBottom,
      @NonNull View dividerPhoneTop, @NonNull ConstraintLayout phoneContainer,
      @NonNull LDButton profileChangePasswordCta,
      @NonNull LinearLayout profileChangePasswordSection, @NonNull LDInputView profileFirstName,
      @NonNull LDInputView profileLastName, @NonNull LDInputView profilePhoneNumber,
      @NonNull LDInputView profilePhoneNumberExtension, @NonNull LDButton profileSaveChangesCta,
      @NonNull LDButton profileTwoStepCta, @NonNull LinearLayout profileTwoStepSection,
      @NonNull LDTextView securitySettingsHeader) {
    this.rootView = rootView;
    this.LDTextView = LDTextView;
    this.dividerPhoneBottom = dividerPhoneBottom;
    this.dividerPhoneTop = dividerPhoneTop;
    this.phoneContainer = phoneContainer;
    this.profileChangePasswordCta = profileChangePasswordCta;
    this.profileChangePasswordSection = profileChangePasswordSection;
    this.profileFirstName = profileFirstName;
    this.profileLastName = profileLastName;
    this.profilePhoneNumber = profilePhoneNumber;
    this.profilePhoneNumberExtension = profilePhoneNumberExtension;
    this.profileSaveChangesCta = profileSaveChangesCta;
    this.profileTwoStepCta = profileTwoStepCta;
    this.profileTwoStepSection = profileTwoStepSection;
    this.securitySettingsHeader = securitySettingsHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not applied, and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ViewControllerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned View is the
    // layout root rather than the parent. The parent is still passed so the root gets layout
    // params built from it.
    View root = inflater.inflate(R.layout.view_controller_profile, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the root is added as
    // the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of the labelled block
    // leaves the failing ID in id for the message below. Lookups stop at the first miss: if both
    // divider_phone_top and phone_container are absent, only divider_phone_top is reported.
    missingId: {
      id = R.id.LDTextView;
      // findViewById searches rootView and its descendants; if the view under this ID is not an
      // LDTextView, this assignment throws ClassCastException instead of reaching the null check.
      LDTextView LDTextView = rootView.findViewById(id);
      if (LDTextView == null) {
        break missingId;
      }

      id = R.id.divider_phone_bottom;
      View dividerPhoneBottom = rootView.findViewById(id);
      if (dividerPhoneBottom == null) {
        break missingId;
      }

      id = R.id.divider_phone_top;
      View dividerPhoneTop = rootView.findViewById(id);
      if (dividerPhoneTop == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.profile_change_password_cta;
      LDButton profileChangePasswordCta = rootView.findViewById(id);
      if (profileChangePasswordCta == null) {
        break missingId;
      }

      id = R.id.profile_change_password_section;
      LinearLayout profileChangePasswordSection = rootView.findViewById(id);
      if (profileChangePasswordSection == null) {
        break missingId;
      }

      id = R.id.profile_first_name;
      LDInputView profileFirstName = rootView.findViewById(id);
      if (profileFirstName == null) {
        break missingId;
      }

      id = R.id.profile_last_name;
      LDInputView profileLastName = rootView.findViewById(id);
      if (profileLastName == null) {
        break missingId;
      }

      id = R.id.profile_phone_number;
      LDInputView profilePhoneNumber = rootView.findViewById(id);
      if (profilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_phone_number_extension;
      LDInputView profilePhoneNumberExtension = rootView.findViewById(id);
      if (profilePhoneNumberExtension == null) {
        break missingId;
      }

      id = R.id.profile_save_changes_cta;
      LDButton profileSaveChangesCta = rootView.findViewById(id);
      if (profileSaveChangesCta == null) {
        break missingId;
      }

      id = R.id.profile_two_step_cta;
      LDButton profileTwoStepCta = rootView.findViewById(id);
      if (profileTwoStepCta == null) {
        break missingId;
      }

      id = R.id.profile_two_step_section;
      LinearLayout profileTwoStepSection = rootView.findViewById(id);
      if (profileTwoStepSection == null) {
        break missingId;
      }

      id = R.id.security_settings_header;
      LDTextView securitySettingsHeader = rootView.findViewById(id);
      if (securitySettingsHeader == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a CoordinatorLayout
      // still throws ClassCastException here.
      return new ViewControllerProfileBinding((CoordinatorLayout) rootView, LDTextView,
          dividerPhoneBottom, dividerPhoneTop, phoneContainer, profileChangePasswordCta,
          profileChangePasswordSection, profileFirstName, profileLastName, profilePhoneNumber,
          profilePhoneNumberExtension, profileSaveChangesCta, profileTwoStepCta,
          profileTwoStepSection, securitySettingsHeader);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message, for
    // example a name ending in id/profile_first_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
