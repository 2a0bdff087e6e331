/*
 * Gives typed access to the eleven views of the account settings screen, whose top-level view is a
 * CoordinatorLayout: four switches, three buttons, three section containers and a separator.
 * inflate creates the layout detached, optionally adds it to a parent and binds the new view. bind
 * looks up all eleven ids in a fixed order and leaves the labelled block at the first missing one,
 * so the thrown message names it. Only after every lookup succeeds does it cast the root and call
 * the private constructor, which just stores the references.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSwitch;

public final class ViewControllerAccountSettingsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDSwitch casl;

  @NonNull
  public final LinearLayout dealsAndNewsSection;

  @NonNull
  public final LDSwitch emailSubstitutions;

  @NonNull
  public final LinearLayout locationAndPrivacySection;

  @NonNull
  public final LDButton locationPermissions;

  @NonNull
  public final LDButton privacyPolicy;

  @NonNull
  public final LDSwitch pushNotification;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout substitutionsSection;

  @NonNull
  public final LDButton termsAndConditions;

  @NonNull
  public final LDSwitch textSubstitutions;

  /**
   * Reached only from bind, so callers cannot build a binding with null views.
   */
  private ViewControllerAccountSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDSwitch casl, @NonNull LinearLayout dealsAndNewsSection,
      @NonNull LDSwitch emailSubstitutions, @NonNull LinearLayout locationAndPrivacySection,
      @NonNull LDButton locationPermissions, @NonNull LDButton privacyPolicy,
      @NonNull LDSwitch pushNotification, @NonNull View separator,
      @NonNull LinearLayout substitutionsSection, @NonNull LDButton termsAndConditions,
      @NonNull LDSwitch textSubstitutions) {
    this.rootView = rootView;
    this.casl = casl;
    this.dealsAndNewsSection = dealsAndNewsSection;
    this.emailSubstitutions = emailSubstitutions;
    this.locationAndPrivacySection = locationAndPrivacySection;
    this.locationPermissions = locationPermissions;
    this.privacyPolicy = privacyPolicy;
    this.pushNotification = pushNotification;
    this.separator = separator;
    this.substitutionsSection = substitutionsSection;
    this.termsAndConditions = termsAndConditions;
    this.textSubstitutions = textSubstitutions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching, if wanted, follows.
    View root = inflater.inflate(R.layout.view_controller_account_settings, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view holding all eleven ids can be passed, but it must be a CoordinatorLayout, or the cast
   * at the end throws ClassCastException after the lookups succeed.
   */
  @NonNull
  public static ViewControllerAccountSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups follow the alphabetical order of the id names, which decides the reported id when
    // several are missing. For example, a layout lacking both separator and privacy_policy reports
    // privacy_policy.
    missingId: {
      id = R.id.casl;
      LDSwitch casl = rootView.findViewById(id);
      if (casl == null) {
        break missingId;
      }

      id = R.id.deals_and_news_section;
      LinearLayout dealsAndNewsSection = rootView.findViewById(id);
      if (dealsAndNewsSection == null) {
        break missingId;
      }

      id = R.id.email_substitutions;
      LDSwitch emailSubstitutions = rootView.findViewById(id);
      if (emailSubstitutions == null) {
        break missingId;
      }

      id = R.id.location_and_privacy_section;
      LinearLayout locationAndPrivacySection = rootView.findViewById(id);
      if (locationAndPrivacySection == null) {
        break missingId;
      }

      id = R.id.location_permissions;
      LDButton locationPermissions = rootView.findViewById(id);
      if (locationPermissions == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LDButton privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.push_notification;
      LDSwitch pushNotification = rootView.findViewById(id);
      if (pushNotification == null) {
        break missingId;
      }

      // The separator is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.substitutions_section;
      LinearLayout substitutionsSection = rootView.findViewById(id);
      if (substitutionsSection == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      LDButton termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_substitutions;
      LDSwitch textSubstitutions = rootView.findViewById(id);
      if (textSubstitutions == null) {
        break missingId;
      }

      return new ViewControllerAccountSettingsBinding((CoordinatorLayout) rootView, casl,
          dealsAndNewsSection, emailSubstitutions, locationAndPrivacySection, locationPermissions,
          privacyPolicy, pushNotification, separator, substitutionsSection, termsAndConditions,
          textSubstitutions);
    }
    // id holds the id of the first missing view, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
