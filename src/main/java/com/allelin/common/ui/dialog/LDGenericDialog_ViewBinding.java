/*
 * Binds the views of an LDGenericDialog into its fields and clears them again. The one-argument
 * constructor searches the dialog window's decor view, and the two-argument constructor searches a
 * given root. Each view is looked up by id, and ButterKnife's required lookups throw if a view is
 * missing or has the wrong type. unbind nulls every bound field and may run only once per binding.
 */
package com.allelin.common.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class LDGenericDialog_ViewBinding implements Unbinder {
    private LDGenericDialog target;

    public LDGenericDialog_ViewBinding(LDGenericDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LDGenericDialog_ViewBinding(LDGenericDialog target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.modal_title_text_view, "field 'titleTextView'", LDTextView.class);
        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.modal_body_text_view, "field 'bodyTextView'", LDTextView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.modal_background_image_view, "field 'backgroundImageView'", ImageView.class);
        target.headerSeparator = Utils.findRequiredView(source, R.id.header_separator, "field 'headerSeparator'");
        target.footerSeparator = Utils.findRequiredView(source, R.id.footer_separator, "field 'footerSeparator'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.modal_scrollview, "field 'scrollView'", NestedScrollView.class);
        target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.modal_buttons_container, "field 'buttonsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing fields makes any second
        // unbind call hit the null check and throw, rather than clearing a dialog twice.
        LDGenericDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.bodyTextView = null;
        target.backgroundImageView = null;
        target.headerSeparator = null;
        target.footerSeparator = null;
        target.scrollView = null;
        target.buttonsContainer = null;
    }
}
