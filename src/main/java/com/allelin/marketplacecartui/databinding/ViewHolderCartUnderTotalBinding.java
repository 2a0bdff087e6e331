/*
 * Binds the view_holder_cart_under_total layout, exposing a single message TextView as a public
 * final field under a ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds the message by id and throws an exception naming it if it is missing.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.marketplacecartui.R;

public final class ViewHolderCartUnderTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform TextView, so any TextView subclass under the message id binds.
   */
  @NonNull
  public final TextView message;

  private ViewHolderCartUnderTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartUnderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartUnderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_under_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartUnderTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break can only mean the message view is absent.
    missingId: {
      id = R.id.message;
      // A null rootView throws NullPointerException here, before the labeled block can exit.
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHolderCartUnderTotalBinding((ConstraintLayout) rootView, message);
    }
    // id is always R.id.message here, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
