/*
 * Connects a cart header holder to its row view: the constructor looks up the location, time and
 * edit-until text views by id and stores them in the holder's fields, and unbind clears them. Each
 * lookup throws when its id is missing or the view has another type, so the row must come from a
 * layout that has all three ids.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class CartAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.HeaderViewHolder target;

  @UiThread
  public CartAdapter$HeaderViewHolder_ViewBinding(CartAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.pickupLocationTextView = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'pickupLocationTextView'", LDTextView.class);
    target.pickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'pickupTimeTextView'", LDTextView.class);
    target.editUntilTextView = Utils.findRequiredViewAsType(source, R.id.edit_until_tv, "field 'editUntilTextView'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.HeaderViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupLocationTextView = null;
    target.pickupTimeTextView = null;
    target.editUntilTextView = null;
  }
}
