/*
 * Looks up the message and title text views of an LDGenericLoadingDialog by id and assigns them to
 * its fields, searching the window's decor view unless another root is passed. A missing view or
 * wrong type throws. unbind nulls both fields.
 */
package com.allelin.common.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDTextView;

import pco.offers.R;

public class LDGenericLoadingDialog_ViewBinding implements Unbinder {
    private LDGenericLoadingDialog target;

    public LDGenericLoadingDialog_ViewBinding(LDGenericLoadingDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LDGenericLoadingDialog_ViewBinding(LDGenericLoadingDialog target, View source) {
        this.target = target;

        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", LDTextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", LDTextView.class);
    }

    @Override
    public void unbind() {
        LDGenericLoadingDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTextView = null;
        target.titleTextView = null;
    }
}
