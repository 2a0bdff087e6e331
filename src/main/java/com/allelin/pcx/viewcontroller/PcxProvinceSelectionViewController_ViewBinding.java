package com.allelin.pcx.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxProvinceSelectionViewController_ViewBinding implements Unbinder {
  private PcxProvinceSelectionViewController target;

  public PcxProvinceSelectionViewController_ViewBinding(PcxProvinceSelectionViewController target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pcx_provinces, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PcxProvinceSelectionViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
