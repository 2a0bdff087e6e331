/*
 * Fills the controller's bound view fields by looking up each id under the given root view, and
 * clears them again in unbind. A missing id, or a view of the wrong type, throws during
 * construction.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.views.PcOptimumTextView;

public class PcoEnrollViewController_ViewBinding implements Unbinder {
  private PcoEnrollViewController target;

  /**
   * Runs when ButterKnife.bind is called in onCreate, so the fields are null before that.
   */
  public PcoEnrollViewController_ViewBinding(PcoEnrollViewController target, View source) {
    this.target = target;

    target.moreInformation = Utils.findRequiredViewAsType(source, R.id.more_information, "field 'moreInformation'", LDTextView.class);
    target.termsAndConditionsLabel = Utils.findRequiredViewAsType(source, R.id.tnc_cb_label, "field 'termsAndConditionsLabel'", LDTextView.class);
    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.tnc_cb, "field 'termsAndConditions'", LDCheckBox.class);
    target.casl = Utils.findRequiredViewAsType(source, R.id.casl_cb, "field 'casl'", LDCheckBox.class);
    target.pcoEnroll = Utils.findRequiredViewAsType(source, R.id.pco_enroll, "field 'pcoEnroll'", LDButton.class);
    target.tncError = Utils.findRequiredView(source, R.id.terms_and_conditions_error, "field 'tncError'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header'", PcOptimumTextView.class);
    target.headerBody = Utils.findRequiredViewAsType(source, R.id.header_body, "field 'headerBody'", PcOptimumTextView.class);
  }

  @Override
  public void unbind() {
    PcoEnrollViewController target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreInformation = null;
    target.termsAndConditionsLabel = null;
    target.termsAndConditions = null;
    target.casl = null;
    target.pcoEnroll = null;
    target.tncError = null;
    target.header = null;
    target.headerBody = null;
  }
}
