/*
 * Binds R.layout.view_holder_product_specifications, exposing a chevron image and a header text
 * view under a ConstraintLayout root. Either inflate overload ends in bind, which looks up the two
 * children in a fixed order. bind throws a NullPointerException naming the first missing id, so a
 * returned binding has both fields set.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductSpecificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final PcExpressTextView descriptionHeader;

  private ViewHolderProductSpecificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull PcExpressTextView descriptionHeader) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.descriptionHeader = descriptionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_holder_product_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSpecificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // chevron is resolved first, then description_header. A missing chevron leaves id as
    // R.id.chevron and skips the header lookup.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.description_header;
      PcExpressTextView descriptionHeader = rootView.findViewById(id);
      if (descriptionHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ViewHolderProductSpecificationsBinding((ConstraintLayout) rootView, chevron,
          descriptionHeader);
    }
    // getResourceName converts the id into its package:id/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
