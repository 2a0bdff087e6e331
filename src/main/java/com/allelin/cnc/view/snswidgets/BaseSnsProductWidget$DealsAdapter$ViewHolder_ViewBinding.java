/*
 * Finds the three text views of a deal row by id, checks that each is an LDTextView and stores
 * them in the holder's fields. The binding keeps a reference to the holder until unbind clears
 * both that reference and the three fields.
 */
package com.allelin.cnc.view.snswidgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class BaseSnsProductWidget$DealsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseSnsProductWidget.DealsAdapter.ViewHolder target;

  public BaseSnsProductWidget$DealsAdapter$ViewHolder_ViewBinding(BaseSnsProductWidget.DealsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'title'", LDTextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.deal_details, "field 'details'", LDTextView.class);
    target.expiry = Utils.findRequiredViewAsType(source, R.id.and_deal_expiry_date, "field 'expiry'", LDTextView.class);
  }

  @Override
  public void unbind() {
    BaseSnsProductWidget.DealsAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the holder is released even if clearing the
    // fields were to stop partway.
    this.target = null;

    target.title = null;
    target.details = null;
    target.expiry = null;
  }
}
