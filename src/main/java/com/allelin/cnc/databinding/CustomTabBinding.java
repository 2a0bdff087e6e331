/*
 * Binds the custom tab layout, a LinearLayout root with a single text view that uses the framework
 * text1 id. The inflate overloads inflate the layout, optionally add it to the parent, and pass
 * the root to bind. bind throws a NullPointerException with the resource name when that single
 * view is missing.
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
import com.allelin.common.ui.widget.LDTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDTextView text1;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull LDTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id comes from android.R rather than the app's R, so the tab's text view must be
      // declared with the framework text1 id. A missing view is then reported with a name under
      // the android package.
      id = android.R.id.text1;
      LDTextView text1 = rootView.findViewById(android.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new CustomTabBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
