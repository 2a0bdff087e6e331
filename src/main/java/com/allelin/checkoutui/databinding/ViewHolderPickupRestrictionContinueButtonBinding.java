/*
 * Inflates or wraps the view_holder_pickup_restriction_continue_button layout and exposes its
 * single PcExpressButton, with bind checking the button exists before construction.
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

public final class ViewHolderPickupRestrictionContinueButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressButton button;

  private ViewHolderPickupRestrictionContinueButtonBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderPickupRestrictionContinueButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPickupRestrictionContinueButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout's own root; passing true would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.view_holder_pickup_restriction_continue_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPickupRestrictionContinueButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    // R.id.button is also used by the cancel-button layout, but the search covers only rootView's
    // subtree, so this finds this layout's button.
    PcExpressButton button = rootView.findViewById(id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full package:id/name form of the missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewHolderPickupRestrictionContinueButtonBinding((LinearLayout) rootView, button);
  }
}
