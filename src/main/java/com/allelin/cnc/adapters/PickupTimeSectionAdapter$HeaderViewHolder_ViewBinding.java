/*
 * Binds the pickup-day header holder: the date text and the available-slot count are looked up by
 * the same ids the time-slot row uses for its time and price texts, and unbind nulls both fields.
 * A second unbind throws because the stored target has already been cleared.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class PickupTimeSectionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PickupTimeSectionAdapter.HeaderViewHolder target;

  @UiThread
  public PickupTimeSectionAdapter$HeaderViewHolder_ViewBinding(
      PickupTimeSectionAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_item_time, "field 'dateTextView'", LDTextView.class);
    target.timeSlotCount = Utils.findRequiredViewAsType(source, R.id.pickup_time_item_price, "field 'timeSlotCount'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupTimeSectionAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.timeSlotCount = null;
  }
}
