/*
 * Connects an OrderStagesAdapter.OrderStatusViewHolder to its row view. The constructor finds ten
 * views by id and stores each in a holder field, typed as a constraint layout, a circle check box,
 * text views, an image, buttons or a plain view. Unbind sets every one of those fields back to
 * null.
 */
package com.allelin.cnc.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.CircleCheckBox;

public class OrderStagesAdapter$OrderStatusViewHolder_ViewBinding implements Unbinder {
  private OrderStagesAdapter.OrderStatusViewHolder target;

  @UiThread
  public OrderStagesAdapter$OrderStatusViewHolder_ViewBinding(
      OrderStagesAdapter.OrderStatusViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view, so a layout lacking any of these
    // views fails here rather than at first use.
    target.root = Utils.findRequiredViewAsType(source, R.id.order_status_root, "field 'root'", ConstraintLayout.class);
    target.indicatorBackground = Utils.findRequiredViewAsType(source, R.id.order_status_cirlce_view, "field 'indicatorBackground'", CircleCheckBox.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.order_status_stage_number, "field 'stage'", LDTextView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.order_status_done, "field 'done'", ImageView.class);
    target.expandedTitle = Utils.findRequiredViewAsType(source, R.id.order_status_expanded_title, "field 'expandedTitle'", LDTextView.class);
    target.collapsedTitle = Utils.findRequiredViewAsType(source, R.id.order_status_collapsed_title, "field 'collapsedTitle'", LDTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.order_status_subtitle, "field 'subtitle'", LDTextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.order_status_primary_button, "field 'primaryButton'", LDButton.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.order_status_secondary_button, "field 'secondaryButton'", LDButton.class);
    // The connecting line needs no specific type, so it is looked up as a plain View without a
    // type check.
    target.connectingLine = Utils.findRequiredView(source, R.id.order_status_connecting_line, "field 'connectingLine'");
  }

  @Override
  public void unbind() {
    // The holder is kept in a local so this.target can be cleared first; a second unbind then sees
    // null and throws.
    OrderStagesAdapter.OrderStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.indicatorBackground = null;
    target.stage = null;
    target.done = null;
    target.expandedTitle = null;
    target.collapsedTitle = null;
    target.subtitle = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.connectingLine = null;
  }
}
