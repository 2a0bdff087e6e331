/*
 * Looks up the two child views by id in a source view and assigns them to the target's fields;
 * unbind clears them and may run only once.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allelin.cnc.R;

public class LDFloatingActionButton_ViewBinding implements Unbinder {
  private LDFloatingActionButton target;

  public LDFloatingActionButton_ViewBinding(LDFloatingActionButton target) {
    // The single-argument form searches the target view itself.
    this(target, target);
  }

  public LDFloatingActionButton_ViewBinding(LDFloatingActionButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.floating_action_button_text_view, "field 'textView'", LDTextView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    LDFloatingActionButton target = this.target;
    // target is cleared just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.floatingActionButton = null;
  }
}
