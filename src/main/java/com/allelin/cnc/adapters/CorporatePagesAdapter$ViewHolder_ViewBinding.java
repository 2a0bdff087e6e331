/*
 * Connects a support page holder to its row view by finding the title text view by id and storing
 * it in the holder, and unbind clears it again. The lookup throws when the id is missing or the
 * view has another type.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDTextView;

import pco.offers.R;

public class CorporatePagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorporatePagesAdapter.ViewHolder target;

  @UiThread
  public CorporatePagesAdapter$ViewHolder_ViewBinding(CorporatePagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporatePagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw.
    this.target = null;

    target.textView = null;
  }
}
