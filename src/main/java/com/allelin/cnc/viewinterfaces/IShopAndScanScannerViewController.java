/*
 * Scanner view combining the barcode stream with Rx lifecycle binding, adding nothing else.
 */
package com.allelin.cnc.viewinterfaces;

import teldara.rx_and_view_controller.IRxViewController;

public interface IShopAndScanScannerViewController extends IShopAndScanBarcodeViewController, IRxViewController {

}
