/*
 * Binds the view_holder_cart_location layout, exposing its change text, icon image and location
 * name as public final fields under a ConstraintLayout root. The inflate overloads create the tree
 * and pass it to bind. bind looks up each child by id in turn, and if any is missing it throws
 * naming the first missing id, so callers can use every field without null checks.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;

public final class ViewHolderCartLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView changeText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PcExpressTextView locationName;

  /**
   * Private; instances come only from bind, after all three views were found.
   */
  private ViewHolderCartLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView changeText, @NonNull ImageView icon,
      @NonNull PcExpressTextView locationName) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.icon = icon;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries the missing view's id to the message.
    // The order is change_text, then icon, then location_name.
    missingId: {
      id = R.id.change_text;
      PcExpressTextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.icon;
      // The result is cast to ImageView on assignment, so a different view class under this id
      // throws ClassCastException rather than breaking out.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.location_name;
      PcExpressTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, since the root is
      // cast only after the lookups.
      return new ViewHolderCartLocationBinding((ConstraintLayout) rootView, changeText, icon,
          locationName);
    }
    // Reached only by a break. getResourceName gives the full resource name of the id that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
