/*
 * Fills the title, the new-deal text and the check image of a SelectionItemAdapter.ViewHolder from
 * its row view, and nulls them again on unbind.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class SelectionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectionItemAdapter.ViewHolder target;

  public SelectionItemAdapter$ViewHolder_ViewBinding(SelectionItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // supply all three views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", LDTextView.class);
    target.newTextView = Utils.findRequiredViewAsType(source, R.id.item_new_deal_iv, "field 'newTextView'", LDTextView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkImageView'", LDImageView.class);
  }

  @Override
  public void unbind() {
    SelectionItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.newTextView = null;
    target.checkImageView = null;
  }
}
