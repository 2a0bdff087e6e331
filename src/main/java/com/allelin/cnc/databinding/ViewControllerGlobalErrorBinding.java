/*
 * Binds the global error layout: a LinearLayout root holding a header image, header text, a
 * description and a try-again button. Either inflate builds view_controller_global_error and
 * passes the root to bind, which can also be called on an existing view. bind checks the four
 * views in order and returns a binding only when all are found. Unlike the other screens here, the
 * root is cast to LinearLayout, so getRoot returns that type.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerGlobalErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDTextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LDTextView headerText;

  @NonNull
  public final LDButton tryAgain;

  private ViewControllerGlobalErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LDTextView description, @NonNull ImageView headerImage,
      @NonNull LDTextView headerText, @NonNull LDButton tryAgain) {
    this.rootView = rootView;
    this.description = description;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ViewControllerGlobalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerGlobalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_global_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerGlobalErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is description, header_image, header_text, try_again; with several absent,
      // the error names the earliest. For example, if only try_again is missing, the first three
      // succeed and id is left at R.id.try_again.
      id = R.id.description;
      LDTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      LDTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.try_again;
      LDButton tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ViewControllerGlobalErrorBinding((LinearLayout) rootView, description, headerImage,
          headerText, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
