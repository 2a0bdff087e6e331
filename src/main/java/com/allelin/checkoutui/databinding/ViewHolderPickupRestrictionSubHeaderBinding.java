/*
 * Inflates or wraps the view_holder_pickup_restriction_sub_header layout and exposes its single
 * title text view, with bind rejecting a root that lacks it.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewHolderPickupRestrictionSubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView title;

  private ViewHolderPickupRestrictionSubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPickupRestrictionSubHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPickupRestrictionSubHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.view_holder_pickup_restriction_sub_header, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPickupRestrictionSubHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    // The header layout uses the same title id, but the search covers only this root and its
    // descendants.
    PcExpressTextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName yields package:id/name, so the message identifies the missing view
      // exactly.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewHolderPickupRestrictionSubHeaderBinding((LinearLayout) rootView, title);
  }
}
