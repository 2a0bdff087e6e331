/*
 * Binds the checkout row-button layout to the ViewGroup it is inflated into, exposing a button, a
 * call-to-action text, an icon and a title. Unlike the card holders, inflate needs a parent,
 * attaches the layout to it at once, and binds against that parent. The binding's root is
 * therefore the caller's container, and bind searches it for the four ids, throwing on the first
 * one that is missing.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class RowButtonCheckoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it can be the caller's container rather than a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PcExpressButton button;

  @NonNull
  public final PcExpressTextView ctaTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final PcExpressTextView titleTv;

  private RowButtonCheckoutBinding(@NonNull View rootView, @NonNull PcExpressButton button,
      @NonNull PcExpressTextView ctaTv, @NonNull ImageView iconIv,
      @NonNull PcExpressTextView titleTv) {
    this.rootView = rootView;
    this.button = button;
    this.ctaTv = ctaTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowButtonCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because it both receives the inflated views and becomes the root; a
    // null parent throws before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately; there is no
    // detached form of this binding.
    inflater.inflate(R.layout.row_button_checkout, parent);
    // Binds against parent, so lookups search parent's whole subtree. If parent already held
    // another view with one of these ids, findViewById may return that view instead of the new
    // one.
    return bind(parent);
  }

  @NonNull
  public static RowButtonCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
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

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      PcExpressTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is stored unchanged with no cast, so any View whose subtree contains the four ids
      // can back this binding.
      return new RowButtonCheckoutBinding(rootView, button, ctaTv, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
