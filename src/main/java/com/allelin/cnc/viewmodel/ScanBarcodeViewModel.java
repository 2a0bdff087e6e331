/*
 * Builds, in init, the Rx streams a barcode-scanning screen subscribes to. Codes the deeplink
 * manager can handle are pushed as deeplinks; other codes are looked up by UPC, and successful
 * results are saved to scan history. The location state, the first settings row's banner and
 * region, and geofence entries decide whether the shop-and-scan modal, the onboarding views or the
 * permission dialogs fire. The product tile V2 flag gates every scan history stream. All getters
 * except getLoading return null until init has run, because only loadingSubject and loading are
 * assigned at declaration.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IScanBarcodeViewController;
import com.allelin.common.Banner;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.db.entity.ProductEntity;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.LDUtilities;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class ScanBarcodeViewModel {

    private final ProductServiceApi.getProductByUPC getProductByUPC;
    private final LDDatabase database;
    private final GeofenceMonitor geofenceMonitor;
    private final DeeplinkManager deeplinkManager;
    private final IFlagManager flagManager;

    /**
     * Assigned in init from the flag's first value: true only when the flag has a scan experience
     * and that experience is active.
     */
    private Observable<Boolean> productTileV2Enabled;

    /**
     * A PublishSubject replays nothing, so a subscriber that arrives after a lookup has started
     * misses that lookup's true value.
     */
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    private Observable<Boolean> loading = loadingSubject.hide();

    private Observable<Boolean> error;
    private Observable<List<SearchProduct>> scanHistory;
    private Observable<ProductEntity> addProduct;

    private Observable<Object> showScanHistory;
    private Observable<Object> hideScanHistory;

    private Observable<Pair<StringResourceAccessor, StringResourceAccessor>> showShopScanModal;
    private Observable<Object> dismissShopScanModal;

    private Observable<Pair<Banner, Banner>> showGlobalSnsOnboardingView;
    private Observable<Object> showNoLocationGlobalSnsOnboardingView;
    private Observable<Object> showRequestPermissionsDialog;
    private Observable<Object> showDeniedLocationPermissionDialog;

    private Observable<Object> canHandleAccessLevelQRCode;

    /**
     * Only stores the dependencies; init must run before the stream getters are used.
     */
    @Inject
    public ScanBarcodeViewModel(
            ProductServiceApi.getProductByUPC getProductByUPC,
            LDDatabase database,
            GeofenceMonitor geofenceMonitor,
            DeeplinkManager deeplinkManager,
            IFlagManager flagManager) {
        this.getProductByUPC = getProductByUPC;
        this.database = database;
        this.geofenceMonitor = geofenceMonitor;
        this.deeplinkManager = deeplinkManager;
        this.flagManager = flagManager;
    }

    // region Accessor Observables

    public Observable<Boolean> getError() {
        // Emits true for each failed UPC lookup and false for each successful one.
        return error;
    }

    public Observable<Boolean> getLoading() {
        return loading;
    }

    public Observable<List<SearchProduct>> getScanHistory() {
        return scanHistory;
    }

    public Observable<ProductEntity> getAddProduct() {
        return addProduct;
    }

    public Observable<Pair<StringResourceAccessor, StringResourceAccessor>> getShowShopScanModal() {
        return showShopScanModal;
    }

    public Observable<Object> getDismissShopScanModal() {
        return dismissShopScanModal;
    }

    public Observable<Object> getShowScanHistory() {
        return showScanHistory;
    }

    public Observable<Object> getHideScanHistory() {
        return hideScanHistory;
    }

    public Observable<Pair<Banner, Banner>> getShowGlobalSnsOnboardingView() {
        return showGlobalSnsOnboardingView;
    }

    public Observable<Object> getShowNoLocationGlobalSnsOnboardingView() {
        return showNoLocationGlobalSnsOnboardingView;
    }

    public Observable<Object> getShowRequestPermissionsDialog() {
        return showRequestPermissionsDialog;
    }

    public Observable<Object> getShowDeniedLocationPermissionDialog() {
        return showDeniedLocationPermissionDialog;
    }

    public Observable<Object> getCanHandleAccessLevelQRCode() {
        return canHandleAccessLevelQRCode;
    }

    public Observable<Boolean> getProductTileV2Enabled() {
        return productTileV2Enabled;
    }
    // endregion


    // region Init

    //---------------------------------------------------------------------
    // Init
    //---------------------------------------------------------------------
    public void init(IScanBarcodeViewController controller) {
        // Product Tile V2
        productTileV2Enabled = flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE)
                .take(1)
                .map(experience -> experience.getScan() != null && experience.getScan().getActive());

        // Processed Scanned Barcode
        Observable<Response<SearchProduct>> scannedProducts = controller.getBarcodeAsObservable()
                .distinctUntilChanged()
                .filter(barcode -> !deeplinkManager.canHandleQRCode(barcode))
                .map(barcode -> {
                    // map is used here only to raise loading before each lookup and passes the
                    // barcode through unchanged. Because of distinctUntilChanged, scanning the
                    // same code twice in a row sends no second request.
                    loadingSubject.onNext(true);
                    return barcode;
                })
                .flatMap(getProductByUPC::asObservable)
                .doOnNext(response -> loadingSubject.onNext(false));

        // Scanned Deeplink QR Code
        canHandleAccessLevelQRCode = controller.getBarcodeAsObservable()
                .distinctUntilChanged()
                .filter(deeplinkManager::canHandleQRCode)
                .map(URI::create)
                .doOnNext(deeplinkManager::pushDeeplink)
                .map(uri -> com.allelin.common.util.Object.NULL);

        // Banner
        Observable<PcxSettings> pcxSettings = database.getPcxSettingsDbManager()
                .getPcxSettingsAsFlowable()
                .filter(pcxSettingsList -> !LDList.isEmpty(pcxSettingsList))
                .map(pcxSettingsList -> pcxSettingsList.get(0))
                .toObservable();

        // pcxSettings skips empty lists and always uses index 0, so the banner and the region both
        // follow the first settings row.
        Observable<Banner> banners = pcxSettings
                .map(settings -> Banner.from(settings.getBannerIdentifier()));

        // Derives the region from that same row; isOntarioBanner pairs it with the banner.
        Observable<LocaleUtils.Regions> regions = pcxSettings
                .map(settings -> LocaleUtils.Regions.from(settings.getRegion()));

        // In Store
        Observable<Boolean> isOntarioBanner = Observable.just(controller.getIsLocationEnabled())
                .filter(locationEnabled -> !locationEnabled)
                .flatMap(locationEnabled -> regions, (locationEnabled, region) -> region)
                .flatMap(region -> banners, Pair::new)
                .map(pair -> {
                    // Reached only if location was disabled when init ran, because Observable.just
                    // reads getIsLocationEnabled once. For example, Ontario with SUPERSTORE gives
                    // true, and Ontario with any banner other than LOBLAWS or SUPERSTORE gives
                    // false.
                    Boolean isOntario = pair.first.equals(LocaleUtils.Regions.Ontario);
                    Boolean isLoblawsOrSuperstore = pair.second.equals(Banner.LOBLAWS) || pair.second.equals(Banner.SUPERSTORE);
                    return isOntario && isLoblawsOrSuperstore;
                });

        // Emits only if location was enabled at init, giving true while the geofence monitor
        // reports an entered pickup location.
        Observable<Boolean> isInStore = Observable.just(controller.getIsLocationEnabled())
                .filter(locationEnabled -> locationEnabled)
                .flatMap(locationEnabled -> geofenceMonitor.getGeofenceEntered())
                .map(Optional::isPresent);

        // Show Shop + Scan Alert
        Observable<Pair<StringResourceAccessor, StringResourceAccessor>> sgAvailableAlert =
                isOntarioBanner.filter(value -> value)
                        .map(value -> {
                            // Text pair for the modal in the disabled-location, Ontario-banner
                            // case.
                            StringResourceAccessor title = new StringResourceAccessor(R.string.sg_alert_ss_availabe_title);
                            StringResourceAccessor cta = new StringResourceAccessor(R.string.sg_alert_ss_availabe_cta);
                            return new Pair<>(title, cta);
                        });

        Observable<Pair<StringResourceAccessor, StringResourceAccessor>> inStoreAlert =
                isInStore.filter(value -> value)
                        .map(value -> {
                            // Text pair for the in-store case.
                            StringResourceAccessor title = new StringResourceAccessor(R.string.sg_alert_shopping_in_store_title);
                            StringResourceAccessor cta = new StringResourceAccessor(R.string.sg_alert_shopping_in_store_cta);
                            return new Pair<>(title, cta);
                        });

        // Denied Location Permissions
        showDeniedLocationPermissionDialog = controller.getDeniedLocationPermissionsAsObservable().map(o -> com.allelin.common.util.Object.NULL);

        // take(1) lets the modal fire at most once per subscription, using whichever alert arrives
        // first.
        showShopScanModal = Observable.merge(sgAvailableAlert, inStoreAlert).take(1);

        // Global SNS Onboarding
        Observable<Unit> shopScanSetupClicks = controller.getShopScanSetupClickedAsObservable().share();

        // Triggered by a setup click while location is enabled, or by a permission acceptance that
        // reported true. Each trigger forces a geofence scan, then waits for the first geofence
        // value; switchMap drops an unfinished wait when a newer trigger arrives.
        Observable<Optional<PickupLocation>> geofenceEntered = Observable
                .merge(
                        shopScanSetupClicks
                                .map(o -> controller.getIsLocationEnabled()).compose(LDTranformers.filterIfTrue()),

                        controller.getAcceptLocationPermissionsAsObservable()
                                .compose(LDTranformers.filterIfTrue())
                ).doOnNext(o -> geofenceMonitor.forceGeofenceScan())
                .switchMap(o -> geofenceMonitor.getGeofenceEntered().take(1));

        // Pair of (settings banner, entered store banner)
        showGlobalSnsOnboardingView = geofenceEntered
                .compose(RxOptional.unwrap())
                .map(location -> Banner.from(location.getStoreBannerId()))
                .flatMap(locationBanner -> banners, (locationBanner, banner) -> new Pair<>(banner, locationBanner));

        // Fires when the geofence check after a trigger found no entered location.
        showNoLocationGlobalSnsOnboardingView = geofenceEntered
                .map(o -> !o.isPresent())
                .filter(locationNotEnabled -> locationNotEnabled)
                .map(locationNotEnabled -> com.allelin.common.util.Object.NULL);

        // Passes only the setup clicks made while getIsLocationEnabled returns false.
        showRequestPermissionsDialog = shopScanSetupClicks
                .map(o -> controller.getIsLocationEnabled())
                .filter(locationNotEnabled -> !locationNotEnabled)
                .map(locationNotEnabled -> com.allelin.common.util.Object.NULL);

        // Scan History
        error = scannedProducts.map(response -> !response.isSuccessful());

        // Each history emission passes through filterWithLatestFrom with a predicate that holds
        // only when the V2 flag is false.
        scanHistory = database.getScanHistoryManager()
                .getScanHistory().toObservable()
                .compose(LDTranformers.filterWithLatestFrom(
                        productTileV2Enabled, (scanHistoryList, enabled) -> !enabled
                ))
                .map(scanHistoryList -> {
                    List<SearchProduct> recentProducts = new ArrayList<>();

                    for (ProductEntity scanHistoryEntity : scanHistoryList) {
                        // An absent day count takes the delete branch, the same as an expired
                        // entry. A count of 29 keeps the entry and 30 deletes it, because the
                        // comparison is strictly below 30.
                        Optional<Integer> days = LDUtilities.daysBetweenDates(new Date(), scanHistoryEntity.getScannedDate());

                        if (days.isPresent() && days.get() < 30) {
                            recentProducts.add(scanHistoryEntity.getProduct());
                        } else {
                            // The delete runs as a side effect inside map on every history
                            // emission, so expired rows are removed while the list is built.
                            database.getScanHistoryManager().delete(scanHistoryEntity);
                        }
                    }

                    return recentProducts;
                });

        // share lets showScanHistory and dismissShopScanModal use one upstream subscription to the
        // dismiss events.
        Observable<Unit> dismissScanModal = controller.getDismissShopScanModalAsObservable().share();

        // The startWith seeds give combineLatest a value from every source at once. For example,
        // in-store false, Ontario false and two history items evaluate to true, so the history is
        // shown. It stays hidden only when both flags are true or the history is empty. A modal
        // dismissal also re-reads the history and shows it when it is not empty.
        showScanHistory =
                Observable.merge(
                        Observable.combineLatest(
                                isInStore.startWith(false).distinctUntilChanged(),
                                isOntarioBanner.startWith(false).distinctUntilChanged(),
                                scanHistory.startWith(Observable.just(Collections.<SearchProduct>emptyList())),

                                LDTriplet::new
                        ).map(zip -> zip.getThird().size() > 0 && (!zip.getFirst() || !zip.getSecond()))
                                .filter(value -> value).map(value -> com.allelin.common.util.Object.NULL),

                        dismissScanModal.flatMap(dismissed -> scanHistory)
                                .filter(scan -> !scan.isEmpty())
                ).compose(LDTranformers.filterWithLatestFrom(
                        productTileV2Enabled, (object, enabled) -> !enabled
                ));

        // Hides the history whenever the modal is shown, under the same flag gate.
        hideScanHistory = showShopScanModal.map(pair -> com.allelin.common.util.Object.NULL)
                .compose(LDTranformers.filterWithLatestFrom(
                        productTileV2Enabled, (object, enabled) -> !enabled
                ));

        // The modal closes on a user dismissal, on the first successful scan, or on a true
        // permission acceptance. addProduct is assigned inside the merge, and take(1) applies only
        // to the merged branch, not to the stored field. observeOn moves the history insert onto
        // the IO scheduler.
        dismissShopScanModal =
                Observable.merge(
                        dismissScanModal,

                        (addProduct = scannedProducts
                                .filter(Response::isSuccessful)
                                .map(Response::getResult)
                                .map(ProductEntity::new)
                                .observeOn(Schedulers.io())
                                .doOnNext(product -> database.getScanHistoryManager().insert(product))).take(1),

                        controller.getAcceptLocationPermissionsAsObservable()
                                .filter(enabled -> enabled)
                                .map(enabled -> com.allelin.common.util.Object.NULL)
                );
    }

    // endregion
}
