/*
 * Binds the checkout checkbox-row layout to the ViewGroup it is inflated into, exposing a button,
 * a checkbox, an icon and a title. inflate attaches the layout straight to the given parent and
 * then binds against that parent. The binding's root is the caller's container rather than a view
 * created here. bind resolves the four ids in order and throws with the resource name of the first
 * one it cannot find.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressCheckbox;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class RowCheckboxCheckoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PcExpressButton button;

  @NonNull
  public final PcExpressCheckbox checkbox;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final PcExpressTextView titleTv;

  private RowCheckboxCheckoutBinding(@NonNull View rootView, @NonNull PcExpressButton button,
      @NonNull PcExpressCheckbox checkbox, @NonNull ImageView iconIv,
      @NonNull PcExpressTextView titleTv) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckboxCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: it receives the inflated views and serves as the binding's root; a null
    // parent fails here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent right away, because the two-argument inflate with a
    // non-null root attaches by default.
    inflater.inflate(R.layout.row_checkbox_checkout, parent);
    // Lookups run over parent's whole subtree, so an existing view in parent that shares one of
    // these ids can be matched in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static RowCheckboxCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      PcExpressButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      PcExpressCheckbox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      // No cast is applied to rootView, so any View containing these four ids is accepted; the
      // argument order must match the constructor's.
      return new RowCheckboxCheckoutBinding(rootView, button, checkbox, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
