/*
 * Sets PcxPrimerViewController's button, title and subtitle fields to views looked up by id under
 * the given root, and sets all three back to null in unbind. Each lookup fails if the view is
 * missing or of the wrong type.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxPrimerViewController_ViewBinding implements Unbinder {
  private PcxPrimerViewController target;

  public PcxPrimerViewController_ViewBinding(PcxPrimerViewController target, View source) {
    this.target = target;

    target.cta = Utils.findRequiredViewAsType(source, R.id.btn_pcx_primer_get_started, "field 'cta'",
        Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_pcx_primer_title, "field 'title'",
        TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_pcx_primer_subtitle,
        "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PcxPrimerViewController target = this.target;
    // Clearing is allowed once; a repeat call sees a null target and throws rather than clearing
    // again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cta = null;
    target.title = null;
    target.subtitle = null;
  }
}
