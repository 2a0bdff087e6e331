/*
 * Looks up each view the add-product controller needs by id in its inflated layout, assigns it to
 * the matching field, and loads the offline UPC string array from resources. unbind detaches the
 * controller and clears every view field, so one instance can be unbound only once.
 */
package com.allelin.cnc.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public class ShopAndScanAddProductViewController_ViewBinding implements Unbinder {
    private ShopAndScanAddProductViewController target;

    /**
     * Each lookup throws when the id is missing from the layout or the view has a different type.
     * The quoted field name is used only in that error message.
     */
    public ShopAndScanAddProductViewController_ViewBinding(ShopAndScanAddProductViewController target, View view) {
        this.target = target;

        target.productTileContainer = Utils.findRequiredViewAsType(view, R.id.product_tile, "field 'productTileContainer'", FrameLayout.class);
        target.addToCartButton = Utils.findRequiredViewAsType(view, R.id.add_to_cart_button, "field 'addToCartButton'", LDButton.class);
        target.cancelButton = Utils.findRequiredViewAsType(view, R.id.cancel_button, "field 'cancelButton'", LDButton.class);
        target.weightOptions = Utils.findRequiredViewAsType(view, R.id.weight_options, "field 'weightOptions'", ViewGroup.class);
        target.weightMessage = Utils.findRequiredViewAsType(view, R.id.weight_add_message, "field 'weightMessage'", LDTextView.class);
        target.weightInput = Utils.findRequiredViewAsType(view, R.id.weight_input, "field 'weightInput'", LDEditText.class);
        target.weightUnit = Utils.findRequiredViewAsType(view, R.id.weight_unit, "field 'weightUnit'", LDTextView.class);
        target.weightAddToCartButton = Utils.findRequiredViewAsType(view, R.id.weight_add_to_cart, "field 'weightAddToCartButton'", LDButton.class);
        target.background = Utils.findRequiredViewAsType(view, R.id.background, "field 'background'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", LDToolbar.class);

        Resources res = view.getContext().getResources();
        // The UPC array is read from the view's context resources, the same resource that
        // BindArray names on the field.
        target.weightedUpcs = res.getStringArray(R.array.offline_upcs);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second call fails with the "already
        // cleared" exception. weightedUpcs is left as it was, because only view references are
        // nulled.
        ShopAndScanAddProductViewController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productTileContainer = null;
        target.addToCartButton = null;
        target.cancelButton = null;
        target.weightOptions = null;
        target.weightMessage = null;
        target.weightInput = null;
        target.weightUnit = null;
        target.weightAddToCartButton = null;
        target.background = null;
        target.toolbar = null;
    }
}
