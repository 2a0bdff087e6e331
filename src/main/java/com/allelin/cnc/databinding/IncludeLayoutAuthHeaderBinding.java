/*
 * Wraps the include_layout_auth_header layout, a LinearLayout holding a header image and a title.
 * inflate creates the tree and delegates to bind. bind looks up both children by ID, checks each
 * one for null in turn, and keeps them with the root in final fields. The root is stored twice,
 * once as rootView and once as header, so callers can reach it through getRoot or through the
 * field.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeLayoutAuthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LDImageView loginHeaderImage;

  @NonNull
  public final LDTextView loginHeaderTitle;

  private IncludeLayoutAuthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull LDImageView loginHeaderImage,
      @NonNull LDTextView loginHeaderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.loginHeaderImage = loginHeaderImage;
    this.loginHeaderTitle = loginHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutAuthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutAuthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root gets params built for parent but is not attached yet. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_layout_auth_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutAuthHeaderBinding bind(@NonNull View rootView) {
    // Runs first, so a root that is not a LinearLayout throws ClassCastException before either
    // lookup.
    LinearLayout header = (LinearLayout) rootView;

    int id;
    // The image is checked before the title. When both are absent, the error names only the image.
    missingId: {
      id = R.id.login_header_image;
      LDImageView loginHeaderImage = rootView.findViewById(id);
      if (loginHeaderImage == null) {
        break missingId;
      }

      id = R.id.login_header_title;
      LDTextView loginHeaderTitle = rootView.findViewById(id);
      if (loginHeaderTitle == null) {
        break missingId;
      }

      return new IncludeLayoutAuthHeaderBinding((LinearLayout) rootView, header, loginHeaderImage,
          loginHeaderTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
