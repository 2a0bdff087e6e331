/*
 * Binds the FAQ item controller's question and answer text views by id, and nulls them on unbind.
 * A missing or mistyped view fails at lookup. A second unbind throws IllegalStateException because
 * target has already been cleared.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class SnSFaqItemViewController_ViewBinding implements Unbinder {
  private SnSFaqItemViewController target;

  public SnSFaqItemViewController_ViewBinding(SnSFaqItemViewController target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.tv_sns_faq_item_question, "field 'question'", LDTextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.tv_sns_faq_item_answer, "field 'answer'", LDTextView.class);
  }

  @Override
  public void unbind() {
    SnSFaqItemViewController target = this.target;
    // Guards against a double unbind: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
