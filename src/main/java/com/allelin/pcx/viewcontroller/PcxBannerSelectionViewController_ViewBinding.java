/*
 * Connects PcxBannerSelectionViewController's annotated fields to the views in its layout. The
 * constructor looks up the banner list and the province button by id and assigns them. unbind
 * clears those fields and can be called only once.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxBannerSelectionViewController_ViewBinding implements Unbinder {
  private PcxBannerSelectionViewController target;

  public PcxBannerSelectionViewController_ViewBinding(PcxBannerSelectionViewController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pcx_banners, "field 'recyclerView'", RecyclerView.class);
    target.changeProvinceButton = Utils.findRequiredViewAsType(source, R.id.tv_pcx_banner_province, "field 'changeProvinceButton'", Button.class);
  }

  @Override
  public void unbind() {
    PcxBannerSelectionViewController target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.changeProvinceButton = null;
  }
}
