/*
 * Adds camera-permission and barcode-decoding helpers to a permissions-aware, lifecycle-bound view
 * controller. requestCameraPermissions turns the permission result into a shared Boolean stream; a
 * side subscription shows a dialog offering the app settings page on denial, while the caller
 * receives the same stream. decodeBarcodeResult maps each barcode result to its text.
 */
package com.allelin.cnc.viewinterfaces;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.allelin.cnc.R;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.util.ButtonAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.rx_and_view_controller.LifeCycleEvent;

public interface IScannerViewController extends IRxPermissionsViewController, IRxViewController  {
    default Observable<Boolean> requestCameraPermissions (final AppCompatActivity context){
        // share() lets the internal denial subscription and the caller's subscription use one
        // permission request, which starts when the internal subscription below subscribes; that
        // subscription ends on the STOP event.
        Observable<Boolean> permissionRequest = getRxPermissions()
                .requestEach(Manifest.permission.CAMERA)
                .map(permission -> permission.granted)
                .share();

        // When the camera permission is denied, offer to open the app's settings page
        permissionRequest.filter(granted->!granted)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(enabled -> LDGenericDialog.builder(getContext())
                        .title(context.getString(R.string.and_scan_barcode_disabled_dialog_title))
                        .body(context.getString(R.string.and_scan_barcode_disabled_dialog_body))
                        .action(new ButtonAction(context.getString(R.string.and_scan_barcode_disabled_dialog_action), view -> {
                            // Opens the system app-details settings page for the fixed package
                            // name, where the camera permission can be changed.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:pc.express.grocery.pickup"));
                            getActivity().startActivity(intent);
                        }))
                        .build()
                        .show())
                .compose(this.bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();

        // Callers get the shared Boolean stream, and the denial dialog is shown whether or not
        // they subscribe.
        return permissionRequest;
    }

    /**
     * Each barcode result becomes its decoded text, one String per scan.
     */
    default Observable<String> decodeBarcodeResult(Observable<BarcodeResult> barcodeResults){
        return barcodeResults.map(
                BarcodeResult::getText);
    }
}
