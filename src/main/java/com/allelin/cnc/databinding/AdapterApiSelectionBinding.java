/*
 * Keeps references to the views of the adapter_api_selection layout: an LDEditText and two
 * LDTextViews under a ConstraintLayout root. inflate builds the layout and hands its root to bind,
 * which finds custom_url, url_postfix and url_prefix in that order. A missing one ends bind with a
 * NullPointerException naming the first absent id.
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
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterApiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDEditText customUrl;

  /**
   * The same object as rootView and getRoot(). bind fills it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LDTextView urlPostfix;

  @NonNull
  public final LDTextView urlPrefix;

  private AdapterApiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDEditText customUrl, @NonNull ConstraintLayout root, @NonNull LDTextView urlPostfix,
      @NonNull LDTextView urlPrefix) {
    this.rootView = rootView;
    this.customUrl = customUrl;
    this.root = root;
    this.urlPostfix = urlPostfix;
    this.urlPrefix = urlPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater set layout params, while attachToRoot false keeps the
    // returned view as the new root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_api_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApiSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.custom_url;
      LDEditText customUrl = rootView.findViewById(id);
      if (customUrl == null) {
        break missingId;
      }

      // If the inflated root isn't a ConstraintLayout, this cast throws ClassCastException, after
      // custom_url has already been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.url_postfix;
      LDTextView urlPostfix = rootView.findViewById(id);
      if (urlPostfix == null) {
        break missingId;
      }

      id = R.id.url_prefix;
      LDTextView urlPrefix = rootView.findViewById(id);
      if (urlPrefix == null) {
        break missingId;
      }

      return new AdapterApiSelectionBinding((ConstraintLayout) rootView, customUrl, root,
          urlPostfix, urlPrefix);
    }
    // If url_postfix and url_prefix are both absent, the message names url_postfix, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
