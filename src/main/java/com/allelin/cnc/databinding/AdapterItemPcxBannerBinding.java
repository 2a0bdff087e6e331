/*
 * Binds the banner layout whose root is itself a PcxSelectableItem. bind needs no id lookup, and
 * the root and itemPcxBanner fields hold the same object.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.pcx.ui.widget.PcxSelectableItem;

public final class AdapterItemPcxBannerBinding implements ViewBinding {
  @NonNull
  private final PcxSelectableItem rootView;

  @NonNull
  public final PcxSelectableItem itemPcxBanner;

  private AdapterItemPcxBannerBinding(@NonNull PcxSelectableItem rootView,
      @NonNull PcxSelectableItem itemPcxBanner) {
    this.rootView = rootView;
    this.itemPcxBanner = itemPcxBanner;
  }

  @Override
  @NonNull
  public PcxSelectableItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPcxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPcxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_item_pcx_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPcxBannerBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView; a non-null view of another type fails at the cast
    // below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PcxSelectableItem itemPcxBanner = (PcxSelectableItem) rootView;

    // Both constructor arguments are the same view, so getRoot and itemPcxBanner can be used
    // interchangeably.
    return new AdapterItemPcxBannerBinding((PcxSelectableItem) rootView, itemPcxBanner);
  }
}
