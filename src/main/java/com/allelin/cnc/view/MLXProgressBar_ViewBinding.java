/*
 * Binds an MLXProgressBar's progress text view from its layout and later releases that reference.
 * The one-argument constructor uses the target itself as the view root, and unbind clears the
 * field and can run only once.
 */
package com.allelin.cnc.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class MLXProgressBar_ViewBinding implements Unbinder {
  private MLXProgressBar target;

  @UiThread
  public MLXProgressBar_ViewBinding(MLXProgressBar target) {
    this(target, target);
  }

  @UiThread
  public MLXProgressBar_ViewBinding(MLXProgressBar target, View source) {
    this.target = target;

    // Throws if the layout under source has no progress_text view or that view is not an
    // LDTextView; the quoted field name appears only in that failure message.
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", LDTextView.class);
  }

  @Override
  public void unbind() {
    MLXProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressText = null;
  }
}
