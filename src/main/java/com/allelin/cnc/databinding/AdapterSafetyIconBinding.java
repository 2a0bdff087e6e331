/*
 * Binds the adapter_safety_icon layout, a ConstraintLayout holding an icon image, a title, a
 * description and a LinearLayout header, into one holder of final view fields. inflate creates the
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * Children are found by id in a set order. The first id that yields null ends the search and is
 * reported in a NullPointerException, so a partly filled binding is never returned.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterSafetyIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView safetyIconDescription;

  @NonNull
  public final LDImageView safetyIconImage;

  @NonNull
  public final LDTextView safetyIconTitle;

  /**
   * This is a container, not a leaf. Its own children are not bound here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout safetyLayoutHeader;

  private AdapterSafetyIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView safetyIconDescription, @NonNull LDImageView safetyIconImage,
      @NonNull LDTextView safetyIconTitle, @NonNull LinearLayout safetyLayoutHeader) {
    this.rootView = rootView;
    this.safetyIconDescription = safetyIconDescription;
    this.safetyIconImage = safetyIconImage;
    this.safetyIconTitle = safetyIconTitle;
    this.safetyLayoutHeader = safetyLayoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSafetyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSafetyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is added to it separately when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_safety_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSafetyIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.safety_icon_description;
      // Lookups go description, image, title, header. A layout missing both safety_icon_title and
      // safety_layout_header reports only safety_icon_title.
      LDTextView safetyIconDescription = rootView.findViewById(id);
      if (safetyIconDescription == null) {
        break missingId;
      }

      id = R.id.safety_icon_image;
      LDImageView safetyIconImage = rootView.findViewById(id);
      if (safetyIconImage == null) {
        break missingId;
      }

      id = R.id.safety_icon_title;
      LDTextView safetyIconTitle = rootView.findViewById(id);
      if (safetyIconTitle == null) {
        break missingId;
      }

      id = R.id.safety_layout_header;
      LinearLayout safetyLayoutHeader = rootView.findViewById(id);
      if (safetyLayoutHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with another root type fails here with
      // ClassCastException.
      return new AdapterSafetyIconBinding((ConstraintLayout) rootView, safetyIconDescription,
          safetyIconImage, safetyIconTitle, safetyLayoutHeader);
    }
    // Converts the failing int id to its resource name, such as one ending in
    // id/safety_layout_header, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
