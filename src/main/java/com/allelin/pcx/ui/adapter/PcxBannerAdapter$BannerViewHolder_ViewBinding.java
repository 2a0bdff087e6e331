/*
 * Connects a BannerViewHolder's bannerItem field to the item_pcx_banner view inside its item view,
 * and clears that field again on unbind.
 */
package com.allelin.pcx.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.pcx.ui.widget.PcxSelectableItem;

public class PcxBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private PcxBannerAdapter.BannerViewHolder target;

  @UiThread
  public PcxBannerAdapter$BannerViewHolder_ViewBinding(PcxBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.bannerItem = Utils.findRequiredViewAsType(source, R.id.item_pcx_banner, "field 'bannerItem'", PcxSelectableItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PcxBannerAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding works once per binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerItem = null;
  }
}
