/*
 * Connects a ProvinceViewHolder's name field to the tv_item_pcx_province TextView in its item
 * view, and nulls the field again on unbind.
 */
package com.allelin.pcx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxProvinceAdapter$ProvinceViewHolder_ViewBinding implements Unbinder {
  private PcxProvinceAdapter.ProvinceViewHolder target;

  @UiThread
  public PcxProvinceAdapter$ProvinceViewHolder_ViewBinding(PcxProvinceAdapter.ProvinceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView, and the quoted
    // field name appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_pcx_province, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PcxProvinceAdapter.ProvinceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
