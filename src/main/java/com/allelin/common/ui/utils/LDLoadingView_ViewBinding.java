/*
 * Wires LDLoadingView's three view fields to its children by id and fails fast when one is missing
 * or has the wrong type. On unbind it clears the fields again.
 */
package com.allelin.common.ui.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.allelin.common.ui.widget.LDProgressBar;
import com.allelin.common.ui.widget.LDTextView;

public class LDLoadingView_ViewBinding implements Unbinder {
  private LDLoadingView target;

  @UiThread
  public LDLoadingView_ViewBinding(LDLoadingView target) {
    // Using the view itself as the source searches its own children for the ids.
    this(target, target);
  }

  @UiThread
  public LDLoadingView_ViewBinding(LDLoadingView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LDProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.loading_title, "field 'title'", LDTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.loading_subtitle, "field 'subtitle'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LDLoadingView target = this.target;
    // unbind can run only once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;
    target.subtitle = null;
  }
}
