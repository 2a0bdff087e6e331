/*
 * Binds the view_controller_edit_payment_method layout: a card input view, a primary-card
 * checkbox, and remove and save buttons under a CoordinatorLayout root. inflate creates the layout
 * and calls bind, or bind can be used on an existing root. bind resolves all four children before
 * building the binding, and throws on the first one it cannot find.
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
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDInputView;

public final class ViewControllerEditPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDInputView card;

  @NonNull
  public final LDCheckBox primaryCard;

  /**
   * remove and save are separate LDButton instances with their own IDs, so click handling is set
   * on each one.
   */
  @NonNull
  public final LDButton remove;

  @NonNull
  public final LDButton save;

  private ViewControllerEditPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDInputView card, @NonNull LDCheckBox primaryCard, @NonNull LDButton remove,
      @NonNull LDButton save) {
    this.rootView = rootView;
    this.card = card;
    this.primaryCard = primaryCard;
    this.remove = remove;
    this.save = save;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerEditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerEditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_edit_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerEditPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order card, primary_card, remove, save. If primary_card and save are
    // both absent, id is left at R.id.primary_card and only that ID is reported.
    missingId: {
      id = R.id.card;
      LDInputView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.primary_card;
      LDCheckBox primaryCard = rootView.findViewById(id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.remove;
      LDButton remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.save;
      LDButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // All four views were found. The cast then requires the given root to be a
      // CoordinatorLayout.
      return new ViewControllerEditPaymentMethodBinding((CoordinatorLayout) rootView, card,
          primaryCard, remove, save);
    }
    // The numeric ID is turned into its resource name only on this failure path, so a successful
    // bind never calls getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
