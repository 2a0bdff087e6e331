/*
 * Connects PcxSelectableItem's three annotated fields to the views in its inflated layout and
 * clears them on unbind; ButterKnife.bind in the widget's init creates it with the widget as both
 * target and source.
 */
package com.allelin.pcx.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxSelectableItem_ViewBinding implements Unbinder {
    private PcxSelectableItem target;

    @UiThread
    public PcxSelectableItem_ViewBinding(PcxSelectableItem target) {
        this(target, target);
    }

    @UiThread
    public PcxSelectableItem_ViewBinding(PcxSelectableItem target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it, throwing with the quoted
        // field name if the view is missing, so a layout lacking any id fails at bind time.
        target.itemLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_label, "field 'itemLabel'", TextView.class);
        target.itemDrawable = Utils.findRequiredViewAsType(source, R.id.iv_item_drawable, "field 'itemDrawable'", ImageView.class);
        target.chevron = Utils.findRequiredViewAsType(source, R.id.iv_item_chevron, "field 'chevron'", ImageView.class);
    }

    @Override
    public void unbind() {
        PcxSelectableItem target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLabel = null;
        target.itemDrawable = null;
        target.chevron = null;
    }
}
