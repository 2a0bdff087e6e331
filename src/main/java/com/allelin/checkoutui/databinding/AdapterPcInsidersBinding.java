/*
 * Wraps a card layout that exposes no child views, only its root. inflate produces the card and
 * passes it to bind, which checks it for null and casts it to CardView.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allelin.checkoutui.R;

public final class AdapterPcInsidersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AdapterPcInsidersBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPcInsidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPcInsidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pc_insiders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPcInsidersBinding bind(@NonNull View rootView) {
    // Null check done explicitly here, since this layout has no child lookups whose failure would
    // otherwise catch a bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CardView; any other view type throws ClassCastException.
    return new AdapterPcInsidersBinding((CardView) rootView);
  }
}
