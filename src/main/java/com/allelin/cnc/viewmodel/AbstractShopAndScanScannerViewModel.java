/*
 * Turns submitted barcodes into cart entries or error signals for a scan screen. Subclasses supply
 * the barcode stream and must call init before the getters are read, since every stream is built
 * there. Barcodes are de-duplicated, then split by the latest connectivity state: online UPCs go
 * through one shared product lookup whose responses feed the entry, restricted and error streams,
 * while offline UPCs become placeholder entries with no product. Shared streams keep one lookup
 * per scan no matter how many outputs subscribe.
 */
package com.allelin.cnc.viewmodel;

import android.net.NetworkInfo;

import androidx.core.util.Pair;

import com.allelin.cart.IBarcodeKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.util.LDBarcode;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class AbstractShopAndScanScannerViewModel {

    protected final ProductServiceApi.getProductByUPC getProductByUPC;
    protected final Observable<NetworkInfo.State> networkConnectivity;

    private Observable<Pair<EntriesItem, Optional<ISearchProduct>>> scannedEntry;
    private Observable<Unit> showProductNotFound;
    private Observable<Unit> showRestrictedError;
    public Observable<Unit> showUnavailableProductError;

    public AbstractShopAndScanScannerViewModel(ProductServiceApi.getProductByUPC getProductByUPC, Observable<NetworkInfo.State> networkConnectivity) {
        this.getProductByUPC = getProductByUPC;
        this.networkConnectivity = networkConnectivity;
    }

    public Observable<Pair<EntriesItem, Optional<ISearchProduct>>> getScannedEntry() {
        return scannedEntry;
    }

    public Observable<Unit> getShowProductNotFound() {
        return showProductNotFound;
    }

    public Observable<Unit> getShowRestrictedError() {
        return showRestrictedError;
    }

    public Observable<Unit> getShowUnavailableProductError() {
        return showUnavailableProductError;
    }

    /**
     * The raw scanned text; init builds everything on top of it.
     */
    abstract Observable<String> getBarcodeSubmittedAsObservable();

    protected void init() {

        // Each barcode is stamped with the time it arrived so repeats can be measured.
        final Observable<Pair<String, Long>> previousBarcode = getBarcodeSubmittedAsObservable()
                .map(it -> Pair.create(it, System.currentTimeMillis()));

        // Drop a barcode that repeats the previous scan within one second
        final Observable<String> duplicateBarcode = Observable.zip(previousBarcode, previousBarcode.startWith(Pair.create("none", 0L)), (current, previous) -> {
                    // Compared with the immediately preceding scan, dropped or not: "123" at 5000
                    // ms then at 5800 ms gives 800 ≤ 1000 and is dropped; a third at 6900 ms gives
                    // 1100 and passes. The startWith sentinel lets the very first scan pair with
                    // something.
                    if (previous.first.equals(current.first) && (current.second - previous.second) <= 1000) {
                        return "none";
                    }

                    return current.first;
                })
                .filter(it -> !"none".equals(it));

        // Shared so the online lookup, offline path and withLatestFrom all see the same parsed
        // barcode.
        Observable<LDBarcode> barcode = duplicateBarcode
                .map(LDBarcode::new)
                .share();

        // Only UPCs scanned while connected are looked up, and throttleFirst drops further UPCs
        // for 3 seconds after one passes, so rapid scans make one request. Shared so success,
        // restricted and error outputs reuse a single response.
        final Observable<Response<SearchProduct>> productSearch = barcode
                .map(IBarcodeKt::getProductUPC)
                .compose(LDTranformers.filterWithLatestFrom(networkConnectivity, (String upc, NetworkInfo.State state) -> state == NetworkInfo.State.CONNECTED))
                .throttleFirst(3, TimeUnit.SECONDS)
                .flatMap(this.getProductByUPC::asObservable)
                .share();

        // Successful, unrestricted products are paired with the latest barcode and turned into an
        // entry of quantity 1 carrying the product.
        final Observable<Pair<EntriesItem, Optional<ISearchProduct>>> scanItem = productSearch
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .filter(it -> !it.getIsRestricted())
                .withLatestFrom(barcode, Pair::new)
                .map(it -> new Pair<>(EntriesItem.from(it.first, it.second, 1), Optional.create(it.first)));

        // When not connected the UPC skips the lookup and throttle and yields an offline entry
        // with an empty product.
        final Observable<Pair<EntriesItem, Optional<ISearchProduct>>> offlineScanItem = barcode
                .map(IBarcodeKt::getProductUPC)
                .compose(LDTranformers.filterWithLatestFrom(networkConnectivity, (String upc, NetworkInfo.State state) -> state != NetworkInfo.State.CONNECTED))
                .map(it -> new Pair<>(LDUtilities.createOfflineEntriesItem(it), Optional.<ISearchProduct>nill()));
        scannedEntry = Observable.merge(offlineScanItem, scanItem);

        // Failed responses map to their error class; a null class becomes UNDEFINED so the
        // not-found split below always has a value.
        final Observable<LDError.ApiErrorClass> productError = productSearch
                .filter(it -> !it.isSuccessful())
                .map(Response::getError)
                .map(it -> it.getErrorClass() != null ? it.getErrorClass() : LDError.ApiErrorClass.UNDEFINED)
                .share();

        // Any failure other than not-found, UNDEFINED included, reports the product as
        // unavailable.
        showUnavailableProductError = productError
                .filter(it -> it != LDError.ApiErrorClass.PRODUCT_NOT_FOUND_EXCEPTION)
                .map(it -> Unit.INSTANCE);

        // Successful lookups for restricted products show the restricted error instead of
        // producing an entry.
        showRestrictedError = productSearch
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .filter(SearchProduct::getIsRestricted)
                .map(it -> Unit.INSTANCE);

        // Only the explicit not-found class triggers this message.
        showProductNotFound = productError
                .filter(it -> it == LDError.ApiErrorClass.PRODUCT_NOT_FOUND_EXCEPTION)
                .map(it -> Unit.INSTANCE);
    }
}
