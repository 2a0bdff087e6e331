/*
 * Binds the holder_product_specifications layout, a LinearLayout with title and value text views.
 * bind looks up title, then value, and returns a binding only if both exist; otherwise it throws
 * with the missing resource name. Both inflate overloads end in bind.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class HolderProductSpecificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final PcExpressTextView value;

  private HolderProductSpecificationsBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView title, @NonNull PcExpressTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when requested, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.holder_product_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductSpecificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If title is missing, the exception names it and value is never searched.
      id = R.id.title;
      PcExpressTextView title = (PcExpressTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      PcExpressTextView value = (PcExpressTextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when both children
      // were found.
      return new HolderProductSpecificationsBinding((LinearLayout) rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
