/*
 * Drives a camera barcode-scanning screen: each code decoded from the camera goes into a subject
 * that the view model reads, and the view model's output streams drive the loading dialog, error
 * dialog, product details, scan-history bottom sheet, shop-scan modal and location-permission
 * dialogs. onCreate binds views, sets up analytics context and the bottom sheet, and requests
 * camera and location permissions on the first resume. onStart calls bind(), which resets the
 * sheet and modal and subscribes every stream. The toolbar-title stream installs its bottom-sheet
 * callback only when subscribed in bind(), so bottomSheetBehavior must already be assigned by
 * onCreate.
 */
package com.allelin.cnc.viewcontroller;

import android.Manifest;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView;
import com.allelin.cnc.viewinterfaces.IRxPermissionsViewController;
import com.allelin.cnc.viewinterfaces.IScanBarcodeViewController;
import com.allelin.cnc.viewinterfaces.IScannerViewController;
import com.allelin.cnc.viewmodel.ScanBarcodeViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.dialog.LDGenericLoadingDialog;
import com.allelin.common.ui.utils.LockableBottomSheetBehavior;
import com.allelin.common.ui.utils.rx.RxBarcodeView;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.Either;
import com.allelin.common.util.IntentFactory;
import com.allelin.common.util.Threads;
import com.allelin.common.view.MainActivity;
import com.allelin.pcx.pdp.PcxProductDetailsViewController;
import com.allelin.pcx.pdp.PcxProductInstructionViewController;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * Handles displaying scan barcode screen.
 */
public class ScanBarcodeViewController extends ToolBarViewController<LDToolbar>
        implements IRxPermissionsViewController, IScanBarcodeViewController, IScannerViewController,
        IProductEventConsumerView {

    /**
     * Camera preview that decodes barcodes; it is resumed only once camera permission has been
     * granted and is paused on pause and from the uncaught-exception handler.
     */
    @BindView(R.id.camera)
    BarcodeView camera;

    /**
     * Container of the scan history; its LockableBottomSheetBehavior state also picks the toolbar
     * title and its height is switched by toggleBottomSheet.
     */
    @BindView(R.id.bottom_sheet_view)
    LinearLayout bottomSheet;

    @BindView(R.id.scan_history_list)
    LDProductRecyclerView scanHistoryList;

    @BindView(R.id.barcode_layout)
    BarcodeFocusLayout barcodeFocusView;

    /**
     * Shop-scan modal, hidden on every start and slid in or out when the view model emits show or
     * dismiss events.
     */
    @BindView(R.id.shop_scan_modal)
    ConstraintLayout shopScanModal;
    @BindView(R.id.shop_scan_title)
    LDTextView shopScanTitle;
    @BindView(R.id.shop_scan_close_button)
    LDImageButton shopScanCloseButton;
    @BindView(R.id.ss_setup_button)
    Button shopScanSetupButton;

    /**
     * Assigned in onCreate from bottomSheet; the toolbarTitle callback and setScanHistoryVisible
     * both read it, so it must be set before bind() runs.
     */
    LockableBottomSheetBehavior bottomSheetBehavior;

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SCAN_LANDING;
    }

    /**
     * Created when the controller is constructed, but only wired to this view through init(this)
     * in onCreate.
     */
    ScanBarcodeViewModel viewModel = LDApp.getAppComponent().createScanBarcodeViewModel();

    /**
     * Built at construction, yet Flowable.create runs its body only on subscription in bind(), by
     * which time bottomSheetBehavior exists; each subscription installs a fresh bottom-sheet
     * callback.
     */
    private Observable<Integer> toolbarTitle = toolbarTitle().toObservable();
    /**
     * Built lazily by toggleLoadingDialog and set back to null when hidden, so each show after a
     * hide uses a new dialog.
     */
    private LDGenericLoadingDialog loadingDialog;
    /**
     * Stays false until the camera permission request is granted; onResume checks it before
     * resuming the camera.
     */
    private boolean hasCameraPermission = false;
    /**
     * Hot subject fed by continuous decoding; the error and add-product streams pair their events
     * with the most recent value here.
     */
    private PublishSubject<String> barcodePublishSubject = PublishSubject.create();
    /**
     * Receives true when location permission is granted and false when it is denied but can still
     * be asked again.
     */
    private PublishSubject<Boolean> acceptPermissionSubject = PublishSubject.create();
    /**
     * Receives true when location permission is denied and the system will no longer show the
     * rationale, meaning only the settings screen can change it.
     */
    private PublishSubject<Boolean> deniedPermissionForever = PublishSubject.create();

    public ScanBarcodeViewController(Context context) {
        super(context);
    }

    /**
     * Duration in milliseconds of every slide animation for the modal and the scan-history sheet.
     */
    private static final int SHOW_HIDE_ANIMATION_TIME = 400;

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        // Pauses the camera if an uncaught exception reaches the current thread through the
        // Threads helper, so the preview does not keep running after a crash path.
        Threads.enqueueUncaughtExceptionHandler(Thread.currentThread(), (t, e) -> {
            camera.pause();
        });

        // Default tile analytics context for history items; the add-to-cart context set just below
        // is later replaced with SCAN_RESULTS or SCAN_HISTORY screens.
        ProductTileAnalyticsContextData tileAnalyticsContextData = new ProductTileAnalyticsContextData();
        tileAnalyticsContextData.component = Analytics.Component.SEARCH;
        tileAnalyticsContextData.pageTemplate = Analytics.PageTemplate.SRP;
        scanHistoryList.setTileAnalyticsContextData(tileAnalyticsContextData);
        scanHistoryList.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(getAnalyticsScreen(), Analytics.PageTemplate.SRP));

        viewModel.init(this);

        // History list subscriptions end when the controller stops.
        scanHistoryList.setTakeUntilSource(observeLifecycleEvent(LifeCycleEvent.STOP));
        scanHistoryList.setAreItemsHorizontal(true);
        scanHistoryList.setShouldBindCart(false);
        scanHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomSheetBehavior = LockableBottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        // Converts 150 dp to pixels for the peek height; at a density of 2.0 this gives 300 px.
        int bottomSheetSize = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        150.0F,
                        getActivity().getResources().getDisplayMetrics()));
        bottomSheetBehavior.setPeekHeight(bottomSheetSize);

        //RxPermissionViewController
        observeLifecycleEvent(LifeCycleEvent.RESUME)
                .take(1)
                .flatMap((e) -> requestCameraPermissions(getActivity()))
                .filter(b -> b)
                .doOnNext(b -> {
                    // Runs only after the first RESUME and only on a grant, since filter drops
                    // denials; later onResume calls rely on hasCameraPermission to resume the
                    // camera.
                    hasCameraPermission = true;
                    camera.resume();
                    barcodeFocusView.startAnimating();
                })
                .compose(bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();

        // Separate permission helper for location; each request the view model emits after the
        // first resume is turned into an ACCESS_FINE_LOCATION request.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        observeLifecycleEvent(LifeCycleEvent.RESUME)
                .take(1)
                .flatMap((e) -> viewModel.getShowRequestPermissionsDialog())
                .compose(rxPermissions.ensureEach(Manifest.permission.ACCESS_FINE_LOCATION))
                .doOnNext(permission -> {
                    // A grant pushes true to acceptPermissionSubject.
                    if (permission.granted) {
                        acceptPermissionSubject.onNext(true);
                    } else {
                        // When the rationale can no longer be shown the denial is permanent, so
                        // deniedPermissionForever is used instead of acceptPermissionSubject.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            deniedPermissionForever.onNext(true);
                        } else {
                            // A denial that can still be retried pushes false.
                            acceptPermissionSubject.onNext(false);
                            // Denied permission without ask never again
                            // No information to take any action
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are made in onStart, so they are rebuilt every time the screen starts
        // again.
        bind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground.
        camera.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after a grant; before that the first-resume permission chain in onCreate
        // resumes the camera.
        if (hasCameraPermission) {
            camera.resume();
        }
    }

    /**
     * Lazily builds the dialog, shows it only if not already showing, and on hide dismisses it and
     * drops the instance. The loading stream uses distinctUntilChanged, so repeated equal values
     * do not reach here.
     */
    private void toggleLoadingDialog(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = LDGenericLoadingDialog.builder(getContext())
                    .titleResId(R.string.and_scan_barcode_success_title)
                    .messageResId(R.string.and_scan_barcode_success_message)
                    .build();
        }

        if (show) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    private void bind() {
        // Resets the screen to its base state on every start: modal and history hidden, sheet
        // collapsed.
        shopScanModal.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Each decoded barcode string is pushed into barcodePublishSubject for the view model and
        // the pairing streams below.
        decodeBarcodeResult(RxBarcodeView.decodeContinuous(camera))
                .doOnNext(s -> barcodePublishSubject.onNext(s))
                .compose(bindToLifecycle())
                .subscribe();

        // Applies title resource ids emitted by the bottom-sheet callback.
        toolbarTitle
                .doOnNext(toolbar::setTitle)
                .compose(bindToLifecycle())
                .subscribe();

        // Replaces the history list contents and, if the sheet was hidden, brings it back to
        // collapsed.
        viewModel.getScanHistory()
                .compose(bindOnMainThread(scans -> {
                    scanHistoryList.updateProducts(scans);
                    setScanHistoryVisible();
                    scanHistoryList.requestLayout();
                }))
                .compose(bindToLifecycle())
                .subscribe();

        // Switches to the main thread before comparing values, and toggles the dialog only when
        // the loading flag changes.
        viewModel.getLoading()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .doOnNext(this::toggleLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe();

        // Pairs each error flag with the latest barcode; an error before any barcode has been
        // decoded is dropped by withLatestFrom.
        viewModel.getError()
                .withLatestFrom(getBarcodeAsObservable(), Pair::create)
                .compose(bindOnMainThread(productProductPair -> {
                    // Only a true error flag records a failed scan with the barcode as search term
                    // and shows the error dialog.
                    if (productProductPair.first) {
                        analyticsManager.setTempTag(Analytics.TempKey.SEARCH_SCAN_SUCCESS, false);
                        analyticsManager.setTempTag(Analytics.TempKey.SEARCH_SCAN_FAILURE, true);
                        analyticsManager.setTempTag(Analytics.TempKey.SEARCH_TERM, productProductPair.second);
                        analyticsManager.setTemporaryScreen(Analytics.Screen.SCAN_RESULTS);
                        analyticsManager.trackPageView();
                        LDGenericDialog.builder(getContext())
                                .title(getContext().getString(R.string.and_scan_barcode_error_title))
                                .body(getContext().getString(R.string.and_scan_barcode_error_body))
                                .action(new ButtonAction(getContext().getString(R.string.alert_ok), null))
                                .build()
                                .show();
                    }
                }))
                .subscribe();

        // Pairs the added product with the latest barcode, then with the product-tile flag, giving
        // ((product, barcode), flag).
        viewModel.getAddProduct()
                .withLatestFrom(getBarcodeAsObservable(), Pair::create)
                .withLatestFrom(viewModel.getProductTileV2Enabled(), Pair::create)
                .compose(bindOnMainThread(productProductPair -> {
                    // Every added product is tracked as a successful scan on the SCAN_RESULTS
                    // screen, whatever the flag.
                    analyticsManager.setTempTag(Analytics.TempKey.SEARCH_SCAN_SUCCESS, true);
                    analyticsManager.setTempTag(Analytics.TempKey.SEARCH_SCAN_FAILURE, false);
                    analyticsManager.setTempTag(Analytics.TempKey.SEARCH_TERM, productProductPair.first.second);
                    analyticsManager.setTemporaryScreen(Analytics.Screen.SCAN_RESULTS);
                    scanHistoryList.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(Analytics.Screen.SCAN_RESULTS, Analytics.PageTemplate.SRP));
                    analyticsManager.trackPageView();
                    // Product details open only when the tile flag is true, using the product id
                    // as the left side of Either.
                    if (productProductPair.second) {
                        PcxProductDetailsViewController.present(ViewControllerUtils.getNavigationViewController(this),
                                getContext(), Either.left(productProductPair.first.first.getProduct().getId()), true, Collections.emptyList());
                    }
                }))
                .subscribe();

        // Waits one second, then fills the title and button from the two string accessors and
        // slides the modal up from one modal height below its place.
        viewModel.getShowShopScanModal()
                .delay(1, TimeUnit.SECONDS)
                .compose(bindOnMainThread(stringResourceAccessorStringResourceAccessorPair -> {
                    shopScanTitle.setText(stringResourceAccessorStringResourceAccessorPair.first.get(getContext()));
                    shopScanSetupButton.setText(stringResourceAccessorStringResourceAccessorPair.second.get(getContext()));
                    shopScanModal.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            shopScanModal.getHeight(),
                            0);
                    // fillAfter keeps the modal at the animation's end position when the animation
                    // finishes.
                    animate.setDuration(SHOW_HIDE_ANIMATION_TIME);
                    animate.setFillAfter(true);
                    shopScanModal.startAnimation(animate);
                }))
                .subscribe();

        // Tapping a history item opens product details with the product itself as the right side
        // of Either.
        scanHistoryList.getItemClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(product -> {
                    openProductDetail(
                            ViewControllerUtils.getNavigationViewController(this), getContext(), Either.right(product), null, true);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Tapping instructions presents the instruction screen for the emitted string with a
        // vertical cover animation.
        scanHistoryList.getInstructionsClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((String s) ->
                        ViewControllerUtils.getNavigationViewController(this)
                                .present(new PcxProductInstructionViewController(
                                        getContext(), s), ViewControllerAnimation.CoverVertical.INSTANCE, null))
                .compose(bindToLifecycle())
                .subscribe();

        // Hides the modal and runs a slide down by its own height.
        viewModel.getDismissShopScanModal()
                .compose(bindOnMainThread(stringResourceAccessorStringResourceAccessorPair -> {
                    shopScanModal.setVisibility(View.GONE);
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            0,
                            shopScanModal.getHeight());
                    animate.setDuration(SHOW_HIDE_ANIMATION_TIME);
                    animate.setFillAfter(true);
                    shopScanModal.startAnimation(animate);
                }))
                .subscribe();

        // Makes the history sheet visible and slides it up from one sheet height below.
        viewModel.getShowScanHistory()
                .compose(bindOnMainThread(stringStringPair -> {
                    bottomSheet.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            bottomSheet.getHeight(),
                            0);
                    animate.setDuration(SHOW_HIDE_ANIMATION_TIME);
                    animate.setFillAfter(true);
                    bottomSheet.startAnimation(animate);
                }))
                .subscribe();

        // After a one-second delay slides the sheet down by its height; fillAfter keeps it at that
        // offset.
        viewModel.getHideScanHistory()
                .delay(1, TimeUnit.SECONDS)
                .compose(bindOnMainThread(stringStringPair -> {
                    bottomSheet.setVisibility(View.VISIBLE);
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            0,
                            bottomSheet.getHeight());
                    animate.setDuration(SHOW_HIDE_ANIMATION_TIME);
                    animate.setFillAfter(true);
                    bottomSheet.startAnimation(animate);
                }))
                .subscribe();

        // Both onboarding calls cast the host activity to MainActivity; the no-location variant
        // passes null for both values.
        viewModel.getShowGlobalSnsOnboardingView()
                .compose(bindOnMainThread(pair -> ((MainActivity) getActivity()).showShopScanOnboarding(pair.first, pair.second)))
                .subscribe();

        viewModel.getShowNoLocationGlobalSnsOnboardingView()
                .compose(bindOnMainThread(a -> ((MainActivity) getActivity()).showShopScanOnboarding(null, null)))
                .subscribe();

        // Two-button dialog: cancel does nothing, the other opens the settings screen from
        // IntentFactory.
        viewModel.getShowDeniedLocationPermissionDialog()
                .compose(bindOnMainThread((s) ->
                        LDGenericDialog.builder(getContext())
                                .title(getContext().getString(R.string.location_permission_denied_alert_title))
                                .body(getContext().getString(R.string.location_permission_denied_alert_message))
                                .action(new ButtonAction(getContext().getString(R.string.location_permission_denied_alert_cancel), null))
                                .action(new ButtonAction(getContext().getString(R.string.location_permission_denied_alert_open_settings),
                                        onClick -> getContext().startActivity(IntentFactory.settings(getContext()))))
                                .build()
                                .show())
                )
                .subscribe();
        // Shows the colleague QR code message with a single OK button that does nothing beyond
        // closing.
        viewModel.getCanHandleAccessLevelQRCode()
                .compose(bindOnMainThread(s ->
                        LDGenericDialog.builder(getContext())
                                .body(getContext().getString(R.string.qr_code_colleague_message))
                                .action(new ButtonAction(getContext().getString(R.string.alert_ok), onClick -> {
                                }))
                                .build()
                                .show())
                )
                .subscribe();
    }

    /**
     * Only a hidden sheet is moved to collapsed; a collapsed or expanded sheet is left as it is.
     */
    private void setScanHistoryVisible() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_scan_barcode;
    }

    @Override
    public int getToolbarResId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_scan_barcode_title;
    }

    @Nullable
    @Override
    public ToolbarButton getSecondaryButton() {
        return null;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    /**
     * Emits title resource ids from bottom-sheet state changes and runs the hide trick: dragging
     * to HIDDEN shrinks the sheet to 50 dp, collapses it and sets the flag. The next EXPANDED with
     * the flag set collapses it again, restores MATCH_PARENT and clears the flag. Titles are
     * buffered until the subscriber reads them.
     */
    private Flowable<Integer> toolbarTitle() {
        return Flowable.create(emitter -> {
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                // Per-callback flag, true while the sheet is in its shrunk 50 dp form after being
                // dragged to hidden.
                boolean isBottomSheetHidden = false;

                @Override
                public void onStateChanged(@NonNull View view,
                                           int i) {
                    // The history title is emitted only when the sheet expands from its normal
                    // form, not from the shrunk form.
                    if (i == BottomSheetBehavior.STATE_EXPANDED && !isBottomSheetHidden) {
                        emitter.onNext(R.string.and_scan_barcode_history_title);
                    } else if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                        emitter.onNext(R.string.and_scan_barcode_title);
                    }
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        // Shrinks before collapsing, so the sheet never stays hidden; ^= true
                        // flips the flag.
                        toggleBottomSheet(true);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        isBottomSheetHidden ^= true;
                    }
                    if (i == BottomSheetBehavior.STATE_EXPANDED && isBottomSheetHidden) {
                        // Collapses and restores full height, flipping the flag back to false.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        toggleBottomSheet(false);
                        isBottomSheetHidden ^= true;
                    }
                    // Every EXPANDED state, including the one from the shrunk form, records a
                    // SCAN_HISTORY page view and switches the add-to-cart context.
                    if (i == BottomSheetBehavior.STATE_EXPANDED) {
                        scanHistoryList.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(Analytics.Screen.SCAN_HISTORY, Analytics.PageTemplate.SRP));
                        analyticsManager.setTemporaryScreen(Analytics.Screen.SCAN_HISTORY);
                        analyticsManager.trackPageView();
                    }
                }

                @Override
                public void onSlide(@NonNull View view,
                                    float v) {
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Height in dp of the shrunk sheet used by toggleBottomSheet.
     */
    private static final int COLLAPSED_DISPLAY_HEIGHT = 50;

    /**
     * True sets the sheet height to 50 dp in pixels (100 px at density 2.0), false to
     * MATCH_PARENT; setLayoutParams is needed for the new height to be applied.
     */
    final void toggleBottomSheet(boolean collapsed) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (collapsed) {
            layoutParams.height = Math.round(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            COLLAPSED_DISPLAY_HEIGHT,
                            getActivity().getResources().getDisplayMetrics()));
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        bottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    public Observable<String> getBarcodeAsObservable() {
        // hide() exposes the subject as a plain Observable, so callers can only read barcodes and
        // cannot push them.
        return barcodePublishSubject.hide();
    }

    @Override
    public Boolean getIsLocationEnabled() {
        // Checks the current grant state on each call with a new RxPermissions helper.
        return new RxPermissions(getActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public Observable<Unit> getDismissShopScanModalAsObservable() {
        // Click stream of the modal's close button.
        return RxView.clicks(shopScanCloseButton);
    }

    @Override
    public Observable<Unit> getShopScanSetupClickedAsObservable() {
        // Click stream of the modal's setup button.
        return RxView.clicks(shopScanSetupButton);
    }

    @Override
    public Observable<Boolean> getAcceptLocationPermissionsAsObservable() {
        // Returned as the subject itself, unlike the other two subjects, which are wrapped with
        // hide().
        return acceptPermissionSubject;
    }

    @Override
    public Observable<Boolean> getDeniedLocationPermissionsAsObservable() {
        // Emits only permanent denials of the location permission.
        return deniedPermissionForever.hide();
    }
}
