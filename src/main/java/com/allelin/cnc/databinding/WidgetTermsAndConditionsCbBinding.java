/*
 * Binds the checkbox, error text and label views that the widget_terms_and_conditions_cb layout
 * adds to a parent. This binding has no detached inflate: the single inflate overload requires a
 * parent, inflates the layout into it and then binds against the parent itself. bind looks up the
 * three views in order and throws a NullPointerException naming the first missing id. The root is
 * kept as a plain View with no cast, so any parent type is accepted.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetTermsAndConditionsCbBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, that is the caller's parent rather than
   * a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LDCheckBox termsAndConditionsCheckbox;

  @NonNull
  public final LDTextView termsAndConditionsError;

  @NonNull
  public final LDTextView termsAndConditionsLabel;

  private WidgetTermsAndConditionsCbBinding(@NonNull View rootView,
      @NonNull LDCheckBox termsAndConditionsCheckbox,
      @NonNull LDTextView termsAndConditionsError, @NonNull LDTextView termsAndConditionsLabel) {
    this.rootView = rootView;
    this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
    this.termsAndConditionsError = termsAndConditionsError;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTermsAndConditionsCbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at run time, so a null parent is rejected even when a caller ignores the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because the root argument is
    // non-null, and the view it returns is not kept.
    inflater.inflate(R.layout.widget_terms_and_conditions_cb, parent);
    // Binds against parent itself, so getRoot returns the caller's parent and every lookup
    // searches the whole parent, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static WidgetTermsAndConditionsCbBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that lookup, so the message below names the first
    // absent view.
    missingId: {
      id = R.id.terms_and_conditions_checkbox;
      LDCheckBox termsAndConditionsCheckbox = rootView.findViewById(id);
      if (termsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_error;
      LDTextView termsAndConditionsError = rootView.findViewById(id);
      if (termsAndConditionsError == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_label;
      LDTextView termsAndConditionsLabel = rootView.findViewById(id);
      if (termsAndConditionsLabel == null) {
        break missingId;
      }

      // No cast is needed, because the root is stored as a plain View.
      return new WidgetTermsAndConditionsCbBinding(rootView, termsAndConditionsCheckbox,
          termsAndConditionsError, termsAndConditionsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
