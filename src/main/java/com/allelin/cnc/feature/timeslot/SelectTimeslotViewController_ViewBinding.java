/*
 * ButterKnife view binding for SelectTimeslotViewController. The constructor looks up each
 * annotated view by id in the inflated view and assigns it to the controller's field, checking its
 * type. unbind clears those fields and may run only once per binding.
 */
package com.allelin.cnc.feature.timeslot;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public class SelectTimeslotViewController_ViewBinding implements Unbinder {
  private SelectTimeslotViewController target;

  public SelectTimeslotViewController_ViewBinding(SelectTimeslotViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_pickup_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.backToTopLayout = Utils.findRequiredViewAsType(source, R.id.choose_pickup_back_top_layout, "field 'backToTopLayout'", ConstraintLayout.class);
    // Uses the untyped lookup because nullView is declared as a plain View, so no cast check is
    // needed.
    target.nullView = Utils.findRequiredView(source, R.id.null_view, "field 'nullView'");
    target.nullStateTitle = Utils.findRequiredViewAsType(source, pco.offers.R.id.title, "field 'nullStateTitle'", LDTextView.class);
    target.nullStateSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'nullStateSubTitle'", LDTextView.class);
    target.nullStateButton = Utils.findRequiredViewAsType(source, R.id.action, "field 'nullStateButton'", LDButton.class);
    target.nullStateImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'nullStateImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectTimeslotViewController target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backToTopLayout = null;
    target.nullView = null;
    target.nullStateTitle = null;
    target.nullStateSubTitle = null;
    target.nullStateButton = null;
    target.nullStateImage = null;
  }
}
