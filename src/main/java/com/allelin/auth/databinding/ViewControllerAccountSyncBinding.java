/*
 * Gives typed access to the views of the account sync layout. The inflate methods build the layout
 * from R.layout.view_controller_account_sync and hand its root to bind. bind looks up twelve child
 * views by id and stores them, with the root, in final fields. bind either returns a binding whose
 * fields are all non-null or throws, so callers never hold a partly filled binding. The
 * constructor is private, so bind is the only way to create an instance.
 */
package com.allelin.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressCheckbox;
import ca.allelin.pizazz.component.widget.PcExpressEditText;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.auth.R;

public final class ViewControllerAccountSyncBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so the layout's top-level
   * element has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressCheckbox casl;

  @NonNull
  public final PcExpressTextView caslText;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final PcExpressButton finish;

  @NonNull
  public final PcExpressEditText firstName;

  @NonNull
  public final PcExpressEditText lastName;

  @NonNull
  public final PcExpressCheckbox termsAndConditions;

  @NonNull
  public final PcExpressTextView termsAndConditionsText;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerAccountSyncBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressCheckbox casl, @NonNull PcExpressTextView caslText,
      @NonNull NestedScrollView content, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull PcExpressButton finish, @NonNull PcExpressEditText firstName,
      @NonNull PcExpressEditText lastName, @NonNull PcExpressCheckbox termsAndConditions,
      @NonNull PcExpressTextView termsAndConditionsText, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.casl = casl;
    this.caslText = caslText;
    this.content = content;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.finish = finish;
    this.firstName = firstName;
    this.lastName = lastName;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsText = termsAndConditionsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerAccountSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere, so the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerAccountSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens only through addView
    // below, so a true attachToParent needs a non-null parent; passing parent still lets the root
    // take layout params from it.
    View root = inflater.inflate(R.layout.view_controller_account_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerAccountSyncBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step sets id before calling findViewById, and a null result breaks out of this block,
    // skipping the return and landing on the throw below with id naming the absent view; the
    // checks run in field order, so if both casl_text and toolbar were absent, casl_text is the
    // one reported.
    missingId: {
      id = R.id.casl;
      PcExpressCheckbox casl = rootView.findViewById(id);
      if (casl == null) {
        break missingId;
      }

      id = R.id.casl_text;
      PcExpressTextView caslText = rootView.findViewById(id);
      if (caslText == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.finish;
      PcExpressButton finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.first_name;
      PcExpressEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      PcExpressEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      PcExpressCheckbox termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text;
      PcExpressTextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ViewControllerAccountSyncBinding((CoordinatorLayout) rootView, casl, caslText,
          content, divider1, divider2, divider3, finish, firstName, lastName, termsAndConditions,
          termsAndConditionsText, toolbar);
    }
    // getResourceName gives the full name with package, type and entry, so a missing casl_text
    // view yields a message ending in id/casl_text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
