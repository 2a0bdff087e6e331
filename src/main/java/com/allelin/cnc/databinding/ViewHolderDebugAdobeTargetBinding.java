/*
 * Binds a row layout with a `ConstraintLayout` root, a separator view and three text views for
 * title, subtitle and value. `inflate` builds the tree and passes it to `bind`. `bind` finds the
 * four children in a fixed order and throws a `NullPointerException` naming the first id it cannot
 * find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public final class ViewHolderDebugAdobeTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain `View`, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final PcExpressTextView subtitle;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final PcExpressTextView value;

  private ViewHolderDebugAdobeTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull PcExpressTextView subtitle,
      @NonNull PcExpressTextView title, @NonNull PcExpressTextView value) {
    this.rootView = rootView;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDebugAdobeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDebugAdobeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if `attachToParent` is true, `parent` must be non-null for the
    // `addView` below.
    View root = inflater.inflate(R.layout.view_holder_debug_adobe_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDebugAdobeTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The subtitle and title ids are read from other packages' R classes rather than
      // `com.allelin.cnc.R`, so the layout must use those same ids for these lookups to find the
      // views.
      id = pc.express.grocery.pickup.R.id.subtitle;
      PcExpressTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = pco.offers.R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      PcExpressTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws `ClassCastException` if the
      // root is not a `ConstraintLayout`.
      return new ViewHolderDebugAdobeTargetBinding((ConstraintLayout) rootView, separator, subtitle,
          title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
