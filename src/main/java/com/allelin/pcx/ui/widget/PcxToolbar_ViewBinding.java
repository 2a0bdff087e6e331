/*
 * Connects PcxToolbar's two slot fields to the RelativeLayouts in its inflated layout and clears
 * them on unbind; the toolbar's init obtains it through ButterKnife.bind with the toolbar as both
 * target and source.
 */
package com.allelin.pcx.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxToolbar_ViewBinding implements Unbinder {
  private PcxToolbar target;

  @UiThread
  public PcxToolbar_ViewBinding(PcxToolbar target) {
    this(target, target);
  }

  @UiThread
  public PcxToolbar_ViewBinding(PcxToolbar target, View source) {
    this.target = target;

    // A missing id or a view that is not a RelativeLayout makes the lookup throw, naming the field
    // in the message.
    target.primaryButtonLayout = Utils.findRequiredViewAsType(source, R.id.btn_pcx_toolbar_primary_layout, "field 'primaryButtonLayout'", RelativeLayout.class);
    target.secondaryButtonLayout = Utils.findRequiredViewAsType(source, R.id.btn_pcx_toolbar_secondary_layout, "field 'secondaryButtonLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PcxToolbar target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryButtonLayout = null;
    target.secondaryButtonLayout = null;
  }
}
