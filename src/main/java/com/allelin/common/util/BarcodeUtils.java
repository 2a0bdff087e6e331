package com.allelin.common.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Draws barcodes.
 */
public final class BarcodeUtils {

    private BarcodeUtils() {
    }

    /**
     * The contents as a Code 128 barcode, black on white, of the given size in pixels.
     */
    public static Bitmap encode128(String contents, int width, int height) throws WriterException {
        return new BarcodeEncoder().createBitmap(new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height));
    }
}
