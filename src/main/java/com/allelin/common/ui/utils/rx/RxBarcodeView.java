package com.allelin.common.ui.utils.rx;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

/**
 * Rx bindings for a barcode scanner view.
 */
public final class RxBarcodeView {

    private RxBarcodeView() {
    }

    /**
     * Emits every barcode the view decodes while subscribed; disposing stops the decoding. Only one
     * subscription decodes at a time, since the view holds a single callback: share() the result.
     */
    public static Observable<BarcodeResult> decodeContinuous(BarcodeView view) {
        return Observable.create(emitter -> {
            view.decodeContinuous(emitter::onNext);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.stopDecoding();
                }
            });
        });
    }
}
