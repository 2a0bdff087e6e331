/*
 * Gives typed access to the billing-address selection layout: its CoordinatorLayout root, the
 * NestedScrollView form and the LDButton submitForm. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by ID before the private constructor runs,
 * so an instance never holds a null view. If a layout lacks either child, bind throws a
 * NullPointerException that names the missing ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerSelectBillingAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView form;

  @NonNull
  public final LDButton submitForm;

  private ViewControllerSelectBillingAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView form, @NonNull LDButton submitForm) {
    this.rootView = rootView;
    this.form = form;
    this.submitForm = submitForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSelectBillingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSelectBillingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and the attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_controller_select_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSelectBillingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the first view not found. For
    // example, with form present and submit_form absent, the exception names submit_form.
    missingId: {
      id = R.id.form;
      NestedScrollView form = rootView.findViewById(R.id.form);
      if (form == null) {
        break missingId;
      }

      id = R.id.submit_form;
      LDButton submitForm = rootView.findViewById(R.id.submit_form);
      if (submitForm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new ViewControllerSelectBillingAddressBinding((CoordinatorLayout) rootView, form,
          submitForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
