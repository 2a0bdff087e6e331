/*
 * Sets PcxLocationPrimerViewController's two button fields to views looked up by id under the
 * given root, and clears them in unbind. The lookup fails if a view is missing or is not a Button.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxLocationPrimerViewController_ViewBinding implements Unbinder {
  private PcxLocationPrimerViewController target;

  public PcxLocationPrimerViewController_ViewBinding(PcxLocationPrimerViewController target,
      View source) {
    this.target = target;

    target.positiveCta =
        Utils.findRequiredViewAsType(source, R.id.pcx_location_primer_cta, "field 'positiveCta'",
            Button.class);
    target.negativeCta = Utils.findRequiredViewAsType(source, R.id.pcx_location_primer_negative_cta,
        "field 'negativeCta'", Button.class);
  }

  @Override
  public void unbind() {
    PcxLocationPrimerViewController target = this.target;
    // unbind works once: a second call finds the target already cleared and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveCta = null;
    target.negativeCta = null;
  }
}
