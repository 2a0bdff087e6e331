/*
 * Binds the time-slot row holder to its layout, finding the slot layout, time text, price text,
 * tick image and deals-message layout by id. Both the normal slot layout and the message layout
 * are held, because the section adapter shows one and hides the other for each row.
 */
package com.allelin.cnc.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class PickupTimeSectionAdapter$PickupTimeViewHolder_ViewBinding implements Unbinder {
  private PickupTimeSectionAdapter.PickupTimeViewHolder target;

  @UiThread
  public PickupTimeSectionAdapter$PickupTimeViewHolder_ViewBinding(
      PickupTimeSectionAdapter.PickupTimeViewHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.pickup_time_item, "field 'layoutItem'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pickup_time_item_time, "field 'timeText'", LDTextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.pickup_time_item_price, "field 'priceText'", LDTextView.class);
    target.tick = Utils.findRequiredViewAsType(source, R.id.pickup_time_item_tick, "field 'tick'", ImageView.class);
    target.dealsMessage = Utils.findRequiredViewAsType(source, R.id.pickup_time_deals_message, "field 'dealsMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupTimeSectionAdapter.PickupTimeViewHolder target = this.target;
    // Unbinding works once; the cleared target makes a second call throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.timeText = null;
    target.priceText = null;
    target.tick = null;
    target.dealsMessage = null;
  }
}
