/*
 * Inflates or wraps the view_holder_pco_points layout and exposes its single text view, with bind
 * checking that view exists before the private constructor runs.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewHolderPcoPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView pcoPointsTv;

  private ViewHolderPcoPointsBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView pcoPointsTv) {
    this.rootView = rootView;
    this.pcoPointsTv = pcoPointsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPcoPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPcoPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind casts, not the
    // parent. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_pco_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPcoPointsBinding bind(@NonNull View rootView) {
    int id = R.id.pco_points_tv;
    PcExpressTextView pcoPointsTv = rootView.findViewById(id);
    if (pcoPointsTv == null) {
      // The message uses the full package:id/name form of the id that is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout, even when the text view was
    // found.
    return new ViewHolderPcoPointsBinding((LinearLayout) rootView, pcoPointsTv);
  }
}
