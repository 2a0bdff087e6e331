/*
 * Gives typed access to the add-payment screen, a CoordinatorLayout holding one form button and
 * two image buttons. inflate creates the layout detached, optionally adds it to parent and binds
 * the new view. bind looks up the three ids in order and throws with the first missing one's
 * resource name; otherwise it casts the root and stores the views.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerAddPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton addForm;

  @NonNull
  public final ImageButton addMasterpass;

  @NonNull
  public final ImageButton addVisaCheckout;

  private ViewControllerAddPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton addForm, @NonNull ImageButton addMasterpass,
      @NonNull ImageButton addVisaCheckout) {
    this.rootView = rootView;
    this.addForm = addForm;
    this.addMasterpass = addMasterpass;
    this.addVisaCheckout = addVisaCheckout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_add_payment, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerAddPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The form button is checked before the two image buttons, so it is the one reported when
      // several are missing.
      id = R.id.add_form;
      LDButton addForm = rootView.findViewById(id);
      if (addForm == null) {
        break missingId;
      }

      id = R.id.add_masterpass;
      ImageButton addMasterpass = rootView.findViewById(id);
      if (addMasterpass == null) {
        break missingId;
      }

      id = R.id.add_visa_checkout;
      ImageButton addVisaCheckout = rootView.findViewById(id);
      if (addVisaCheckout == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException only
      // once the three views are found.
      return new ViewControllerAddPaymentBinding((CoordinatorLayout) rootView, addForm,
          addMasterpass, addVisaCheckout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
