/*
 * Holds typed references to a row's radio button check and its titleTv, subtitleTv and costTv text
 * views. Its single inflate overload inflates the layout into a required parent and binds that
 * parent, so the parent becomes the root returned by getRoot. bind finds the four views in order
 * and throws a NullPointerException naming the first id that has no view.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressRadioButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class RowShippingOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PcExpressRadioButton check;

  @NonNull
  public final PcExpressTextView costTv;

  @NonNull
  public final PcExpressTextView subtitleTv;

  @NonNull
  public final PcExpressTextView titleTv;

  private RowShippingOptionBinding(@NonNull View rootView, @NonNull PcExpressRadioButton check,
      @NonNull PcExpressTextView costTv, @NonNull PcExpressTextView subtitleTv,
      @NonNull PcExpressTextView titleTv) {
    this.rootView = rootView;
    this.check = check;
    this.costTv = costTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation does not stop a null at run time; the error message
    // is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it, so they lie within parent when bind
    // searches it.
    inflater.inflate(R.layout.row_shipping_option, parent);
    return bind(parent);
  }

  @NonNull
  public static RowShippingOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // check is looked up first, so if it and cost_tv are both absent the error names check.
      id = R.id.check;
      PcExpressRadioButton check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      PcExpressTextView costTv = rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      PcExpressTextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      PcExpressTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // No cast is made, so the root keeps whatever View type parent has.
      return new RowShippingOptionBinding(rootView, check, costTv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
