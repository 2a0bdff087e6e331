/*
 * Wires PcoAccountViewController's seven view fields to the views under a given root. The
 * constructor looks up each id and assigns it cast to the field's type, and unbind sets every
 * field back to null. findRequiredViewAsType throws an exception naming the field if an id is
 * missing or of the wrong type, so the layout must contain all seven views.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.views.PcOptimumTextView;

public class PcoAccountViewController_ViewBinding implements Unbinder {
  private PcoAccountViewController target;

  public PcoAccountViewController_ViewBinding(PcoAccountViewController target, View source) {
    this.target = target;

    target.needAccessDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.need_access_description, "field 'needAccessDescriptionTextView'", LDTextView.class);
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullNameTextView'", PcOptimumTextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTextView'", PcOptimumTextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.pc_optimum_points, "field 'pointsTextView'", PcOptimumTextView.class);
    target.redeemableValueTextView = Utils.findRequiredViewAsType(source, R.id.redeemable_value, "field 'redeemableValueTextView'", PcOptimumTextView.class);
    target.openPcoButton = Utils.findRequiredViewAsType(source, R.id.open_pco_app, "field 'openPcoButton'", LDButton.class);
    target.viewOffersButton = Utils.findRequiredViewAsType(source, R.id.view_offers, "field 'viewOffersButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    PcoAccountViewController target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needAccessDescriptionTextView = null;
    target.fullNameTextView = null;
    target.emailTextView = null;
    target.pointsTextView = null;
    target.redeemableValueTextView = null;
    target.openPcoButton = null;
    target.viewOffersButton = null;
  }
}
