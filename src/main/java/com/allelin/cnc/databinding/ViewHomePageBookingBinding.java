/*
 * Binds a layout with an image and four text views under a `ConstraintLayout` root. `inflate`
 * creates the tree, optionally adds it to a parent, and passes the inflated root to `bind`. `bind`
 * looks up each child in a fixed order and returns a binding only when all five exist. The two
 * button fields are typed `LDTextView`, so the views with those ids must be `LDTextView` or a
 * subclass, otherwise the assignment from `findViewById` throws `ClassCastException`.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewHomePageBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView bookingImage;

  @NonNull
  public final LDTextView bookingPrimaryButton;

  @NonNull
  public final LDTextView bookingSecondaryButton;

  @NonNull
  public final LDTextView bookingSubTitle;

  @NonNull
  public final LDTextView bookingTitle;

  private ViewHomePageBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView bookingImage, @NonNull LDTextView bookingPrimaryButton,
      @NonNull LDTextView bookingSecondaryButton, @NonNull LDTextView bookingSubTitle,
      @NonNull LDTextView bookingTitle) {
    this.rootView = rootView;
    this.bookingImage = bookingImage;
    this.bookingPrimaryButton = bookingPrimaryButton;
    this.bookingSecondaryButton = bookingSecondaryButton;
    this.bookingSubTitle = bookingSubTitle;
    this.bookingTitle = bookingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as `inflate(inflater, null, false)`: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps the inflater from attaching, so `root` is the layout's own top view; the
    // `addView` below attaches it and needs a non-null `parent`.
    View root = inflater.inflate(R.layout.view_home_page_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePageBookingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with `id` still set to that lookup's id, skipping
    // the constructor call.
    missingId: {
      id = R.id.booking_image;
      LDImageView bookingImage = rootView.findViewById(id);
      if (bookingImage == null) {
        break missingId;
      }

      id = R.id.booking_primary_button;
      LDTextView bookingPrimaryButton = rootView.findViewById(id);
      if (bookingPrimaryButton == null) {
        break missingId;
      }

      id = R.id.booking_secondary_button;
      LDTextView bookingSecondaryButton = rootView.findViewById(id);
      if (bookingSecondaryButton == null) {
        break missingId;
      }

      id = R.id.booking_sub_title;
      LDTextView bookingSubTitle = rootView.findViewById(id);
      if (bookingSubTitle == null) {
        break missingId;
      }

      id = R.id.booking_title;
      LDTextView bookingTitle = rootView.findViewById(id);
      if (bookingTitle == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`.
      return new ViewHomePageBookingBinding((ConstraintLayout) rootView, bookingImage,
          bookingPrimaryButton, bookingSecondaryButton, bookingSubTitle, bookingTitle);
    }
    // For example, if `booking_image` exists but `booking_primary_button` does not, `id` holds
    // `booking_primary_button` here, the exception names it, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
