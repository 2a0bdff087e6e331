/*
 * Connects a HealthIconsAdapter.ViewHolder to its row view. The constructor finds the text view
 * and the image view by id and stores them in the holder, and unbind later sets both fields back
 * to null.
 */
package com.allelin.cnc.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class HealthIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthIconsAdapter.ViewHolder target;

  @UiThread
  public HealthIconsAdapter$ViewHolder_ViewBinding(HealthIconsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.health_icon_text, "field 'textView'", LDTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.health_icon_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthIconsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
