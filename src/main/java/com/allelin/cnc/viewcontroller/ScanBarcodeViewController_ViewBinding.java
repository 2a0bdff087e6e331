/*
 * Binds each view field of ScanBarcodeViewController to the view with the matching id in the given
 * root, failing fast if a view is missing or has the wrong type; unbind() clears those fields and
 * can run only once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

/**
 * Keeps the target so unbind can clear the same instance it bound.
 */
public class ScanBarcodeViewController_ViewBinding implements Unbinder {
    private ScanBarcodeViewController target;

    @UiThread
    public ScanBarcodeViewController_ViewBinding(ScanBarcodeViewController target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // name is used in that error message.
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", BarcodeView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_view, "field 'bottomSheet'", LinearLayout.class);
        target.scanHistoryList = Utils.findRequiredViewAsType(source, R.id.scan_history_list, "field 'scanHistoryList'", LDProductRecyclerView.class);
        target.barcodeFocusView = Utils.findRequiredViewAsType(source, R.id.barcode_layout, "field 'barcodeFocusView'", BarcodeFocusLayout.class);
        target.shopScanModal = Utils.findRequiredViewAsType(source, R.id.shop_scan_modal, "field 'shopScanModal'", ConstraintLayout.class);
        target.shopScanTitle = Utils.findRequiredViewAsType(source, R.id.shop_scan_title, "field 'shopScanTitle'", LDTextView.class);
        target.shopScanCloseButton = Utils.findRequiredViewAsType(source, R.id.shop_scan_close_button, "field 'shopScanCloseButton'", LDImageButton.class);
        target.shopScanSetupButton = Utils.findRequiredViewAsType(source, R.id.ss_setup_button, "field 'shopScanSetupButton'", Button.class);
    }

    /**
     * Subclasses overriding this must call it so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScanBarcodeViewController target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes any later call fail at the check
        // above.
        this.target = null;

        target.camera = null;
        target.bottomSheet = null;
        target.scanHistoryList = null;
        target.barcodeFocusView = null;
        target.shopScanModal = null;
        target.shopScanTitle = null;
        target.shopScanCloseButton = null;
        target.shopScanSetupButton = null;
    }
}
