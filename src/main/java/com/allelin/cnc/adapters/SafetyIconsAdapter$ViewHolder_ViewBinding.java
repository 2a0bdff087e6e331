/*
 * Wires the three views of a safety icon row into a SafetyIconsAdapter.ViewHolder and clears them
 * again on unbind. The constructor fills the holder's fields from the row view, and unbind nulls
 * those fields and drops the holder reference.
 */
package com.allelin.cnc.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class SafetyIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SafetyIconsAdapter.ViewHolder target;

  public SafetyIconsAdapter$ViewHolder_ViewBinding(SafetyIconsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.safety_icon_title, "field 'titleTextView'", LDTextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.safety_icon_description, "field 'descriptionTextView'", LDTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.safety_icon_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SafetyIconsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.imageView = null;
  }
}
