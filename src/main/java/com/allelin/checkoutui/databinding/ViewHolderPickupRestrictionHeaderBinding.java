/*
 * Inflates or wraps the view_holder_pickup_restriction_header layout and exposes its one title
 * text view, with bind throwing if that view is missing.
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

public final class ViewHolderPickupRestrictionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView title;

  private ViewHolderPickupRestrictionHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderPickupRestrictionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPickupRestrictionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the LinearLayout root, not the parent, for
    // bind to cast.
    View root = inflater.inflate(R.layout.view_holder_pickup_restriction_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPickupRestrictionHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    // R.id.title is shared with the sub-header and item-details layouts; the lookup is confined to
    // rootView's subtree.
    PcExpressTextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout, even when the title was found.
    return new ViewHolderPickupRestrictionHeaderBinding((LinearLayout) rootView, title);
  }
}
