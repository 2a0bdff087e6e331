/*
 * Binds the suggestion view's image and text fields to children of a source view, which by default
 * is the suggestion view itself. unbind clears both fields and refuses to run a second time.
 */
package com.allelin.cnc.view;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class ShopAndScanSuggestionView_ViewBinding implements Unbinder {
    private ShopAndScanSuggestionView target;

    public ShopAndScanSuggestionView_ViewBinding(ShopAndScanSuggestionView target) {
        // The suggestion view is its own source, because its children were inflated directly into
        // it.
        this(target, target);
    }

    public ShopAndScanSuggestionView_ViewBinding(ShopAndScanSuggestionView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is of another type. The quoted name
        // appears only in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", LDImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", LDTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The stored target is cleared first, so a repeated unbind throws instead of silently
        // running again.
        ShopAndScanSuggestionView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
    }
}
