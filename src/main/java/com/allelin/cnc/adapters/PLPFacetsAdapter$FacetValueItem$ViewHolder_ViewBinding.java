/*
 * Looks up the facet value row's checkbox by id when the holder is built and stores it in the
 * holder's itemCheckbox field; unbind nulls that field and the stored target, and a second unbind
 * throws because the target is already gone.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDCheckBox;

public class PLPFacetsAdapter$FacetValueItem$ViewHolder_ViewBinding implements Unbinder {
  private PLPFacetsAdapter.FacetValueItem.ViewHolder target;

  @UiThread
  public PLPFacetsAdapter$FacetValueItem$ViewHolder_ViewBinding(
      PLPFacetsAdapter.FacetValueItem.ViewHolder target, View source) {
    this.target = target;

    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", LDCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLPFacetsAdapter.FacetValueItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheckbox = null;
  }
}
