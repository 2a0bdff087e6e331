/*
 * Finds six child views of the error screen's root view by id and stores them in the matching
 * PcoErrorViewController fields, then sets those fields back to null on unbind. The constructor
 * does every lookup once. unbind may run only once, because it clears the target reference first.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class PcoErrorViewController_ViewBinding implements Unbinder {
  private PcoErrorViewController target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the requested
   * class, so any layout bound here must contain all six ids.
   */
  public PcoErrorViewController_ViewBinding(PcoErrorViewController target, View source) {
    this.target = target;

    target.primaryCta = Utils.findRequiredViewAsType(source, R.id.pco_error_primary_cta, "field 'primaryCta'", LDButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerBody = Utils.findRequiredViewAsType(source, R.id.header_body, "field 'headerBody'", TextView.class);
    target.moreInformationTextView = Utils.findRequiredViewAsType(source, R.id.more_information, "field 'moreInformationTextView'", TextView.class);
    target.bottomCta = Utils.findRequiredViewAsType(source, R.id.bottom_cta, "field 'bottomCta'", LDButton.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PcoErrorViewController target = this.target;
    // A second unbind finds this.target already null and fails. Clearing this.target before the
    // fields means this binding no longer holds the controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryCta = null;
    target.headerTitle = null;
    target.headerBody = null;
    target.moreInformationTextView = null;
    target.bottomCta = null;
    target.headerImage = null;
  }
}
