/*
 * Binds the province item layout, a single TextView that is its own root. bind only checks for
 * null and casts, and getRoot and tvItemPcxProvince return the same view.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class AdapterItemPcxProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemPcxProvince;

  private AdapterItemPcxProvinceBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemPcxProvince) {
    this.rootView = rootView;
    this.tvItemPcxProvince = tvItemPcxProvince;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPcxProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPcxProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.adapter_item_pcx_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPcxProvinceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root throws ClassCastException here. No id lookup happens, so this layout has
    // no missing-view error path like the other bindings.
    TextView tvItemPcxProvince = (TextView) rootView;

    return new AdapterItemPcxProvinceBinding((TextView) rootView, tvItemPcxProvince);
  }
}
