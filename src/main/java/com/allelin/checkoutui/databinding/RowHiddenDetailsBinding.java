/*
 * Holds typed references to a row's two text views, rowName and rowValue, under a LinearLayout
 * root. Both inflate overloads build the row from its layout and pass the root to bind. bind finds
 * each child by id in turn and throws on the first one that is absent.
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

public final class RowHiddenDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView rowName;

  @NonNull
  public final PcExpressTextView rowValue;

  private RowHiddenDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView rowName, @NonNull PcExpressTextView rowValue) {
    this.rootView = rootView;
    this.rowName = rowName;
    this.rowValue = rowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHiddenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHiddenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only lends layout params. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_hidden_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHiddenDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.row_name;
      PcExpressTextView rowName = rootView.findViewById(id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.row_value;
      PcExpressTextView rowValue = rootView.findViewById(id);
      if (rowValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new RowHiddenDetailsBinding((LinearLayout) rootView, rowName, rowValue);
    }
    // Reached only by a break, so id names the failed lookup, e.g. R.id.row_value when rowName was
    // found but rowValue was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
