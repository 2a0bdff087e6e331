/*
 * Holds typed references to a row's button and its text views titleTv, subtitleTv and ctaTv. Its
 * only inflate overload adds the layout's views straight into a required parent and then binds
 * that parent, so getRoot returns the parent itself. bind looks up the four ids in a fixed order
 * and throws a NullPointerException naming the first one not found.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class RowPromoCodesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PcExpressButton button;

  @NonNull
  public final PcExpressTextView ctaTv;

  @NonNull
  public final PcExpressTextView subtitleTv;

  @NonNull
  public final PcExpressTextView titleTv;

  private RowPromoCodesBinding(@NonNull View rootView, @NonNull PcExpressButton button,
      @NonNull PcExpressTextView ctaTv, @NonNull PcExpressTextView subtitleTv,
      @NonNull PcExpressTextView titleTv) {
    this.rootView = rootView;
    this.button = button;
    this.ctaTv = ctaTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message parent before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent,
    // which is why bind searches from parent.
    inflater.inflate(R.layout.row_promo_codes, parent);
    return bind(parent);
  }

  @NonNull
  public static RowPromoCodesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button;
      PcExpressButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cta_tv;
      PcExpressTextView ctaTv = rootView.findViewById(id);
      if (ctaTv == null) {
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

      // rootView is kept without a cast, so any View type can serve as the root.
      return new RowPromoCodesBinding(rootView, button, ctaTv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
