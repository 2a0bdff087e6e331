/*
 * Inflates or wraps the view_holder_pickup_restriction_cancel_button layout and exposes its one
 * PcExpressButton, with bind failing fast if that button is absent.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;

import com.allelin.checkoutui.R;

public final class ViewHolderPickupRestrictionCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressButton button;

  private ViewHolderPickupRestrictionCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPickupRestrictionCancelButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPickupRestrictionCancelButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_pickup_restriction_cancel_button, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPickupRestrictionCancelButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    // The continue-button layout also uses an id named button, but findViewById searches only
    // under this rootView, so the two never clash.
    PcExpressButton button = rootView.findViewById(id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewHolderPickupRestrictionCancelButtonBinding((LinearLayout) rootView, button);
  }
}
