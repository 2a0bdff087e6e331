/*
 * Holds typed references to the health icon layout's image and text views. Both inflate overloads
 * funnel into bind, which looks up the image first and then the text. If either is missing, bind
 * throws a NullPointerException naming the first id it could not find. The binding is built only
 * when both views are present, so its fields are never null.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterHealthIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView healthIconImage;

  @NonNull
  public final LDTextView healthIconText;

  private AdapterHealthIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView healthIconImage, @NonNull LDTextView healthIconText) {
    this.rootView = rootView;
    this.healthIconImage = healthIconImage;
    this.healthIconText = healthIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHealthIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHealthIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when requested, so that addView below does the
    // attaching; a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_health_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHealthIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ImageView healthIconImage = rootView.findViewById(R.id.health_icon_image);
      if (healthIconImage == null) {
        id = R.id.health_icon_image;
        break missingId;
      }

      // Reached only when the image was found; if both views are missing, the error names
      // health_icon_image because that lookup runs first.
      LDTextView healthIconText = rootView.findViewById(R.id.health_icon_text);
      if (healthIconText == null) {
        id = R.id.health_icon_text;
        break missingId;
      }

      return new AdapterHealthIconBinding((ConstraintLayout) rootView, healthIconImage,
          healthIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
