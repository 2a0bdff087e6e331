/*
 * A ButterKnife view binding for LDInputView. It fills the input's four child view fields by id,
 * checks each type, and nulls them again on unbind. A second unbind throws.
 */
package com.allelin.common.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class LDInputView_ViewBinding implements Unbinder {
  private LDInputView target;

  @UiThread
  public LDInputView_ViewBinding(LDInputView target) {
    // Uses the target itself as the view tree to search, which is how LDInputView's own
    // ButterKnife.bind(this) resolves its children.
    this(target, target);
  }

  @UiThread
  public LDInputView_ViewBinding(LDInputView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted name is
    // used in that error message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.ld_input_edit_text, "field 'editText'", LDEditText.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.ld_input_error, "field 'errorText'", LDTextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.ld_input_floating_hint, "field 'hint'", LDTextView.class);
    target.drawableStartLayout = Utils.findRequiredViewAsType(source, R.id.drawable_start_layout, "field 'drawableStartLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LDInputView target = this.target;
    // Clearing target first makes any second unbind fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.errorText = null;
    target.hint = null;
    target.drawableStartLayout = null;
  }
}
