/*
 * Looks up the cart button, quantity text and sync progress bar by id under a source view and
 * stores them in the target layout's package-visible fields. unbind clears them.
 */
package com.allelin.common.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class LDCartToolbarButtonLayout_ViewBinding implements Unbinder {
    private LDCartToolbarButtonLayout target;

    public LDCartToolbarButtonLayout_ViewBinding(LDCartToolbarButtonLayout target) {
        // Uses the layout itself as the view that the ids are searched under.
        this(target, target);
    }

    public LDCartToolbarButtonLayout_ViewBinding(LDCartToolbarButtonLayout target, View source) {
        this.target = target;

        target.cartBtn = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_btn, "field 'cartBtn'", LDImageButton.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.cart_quantity, "field 'quantity'", LDTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.cart_sync_progress, "field 'progressBar'", LDProgressBar.class);
    }

    @Override
    public void unbind() {
        LDCartToolbarButtonLayout target = this.target;
        // Clearing target first makes a second unbind call throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cartBtn = null;
        target.quantity = null;
        target.progressBar = null;
    }
}
