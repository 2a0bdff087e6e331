/*
 * Runs a camera barcode-scanning screen and turns view model events into screens shown on top of
 * it. onCreate binds the views and builds one shared continuous-decode stream from the barcode
 * view. The same stream backs getBarcodeAsObservable and supplies the latest scanned bitmap to the
 * follow-up screens. Camera permission is asked for on the first resume only; once granted,
 * scanning starts then and again on every later resume. onPause stops the camera and puts back the
 * window input mode saved on resume. onStart depends on onCreate having run first, because it
 * subscribes to barcodeDecoderEvents and to the bound views.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ToggleButton;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.view.ShopAndScanAddProductViewController;
import com.allelin.cnc.viewcontroller.IUIConfigViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IScannerViewController;
import com.allelin.cnc.viewinterfaces.IShopAndScanScannerNotificationView;
import com.allelin.cnc.viewinterfaces.IShopAndScanScannerViewController;
import com.allelin.cnc.viewmodel.ShopAndScanScannerViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.utils.GradientColor;
import com.allelin.common.ui.utils.rx.RxBarcodeView;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.BarcodeOverlayLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDTooltipLayout;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ProductUtils;
import com.allelin.common.util.Threads;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class ShopAndScanScannerViewController extends ToolBarViewController<LDToolbar> implements IUIConfigViewController, IShopAndScanScannerViewController, IShopAndScanScannerNotificationView, IScannerViewController {

    @BindView(R.id.barcode_view)
    protected BarcodeView barcodeView;

    @BindView(R.id.barcode_focus_layout)
    protected BarcodeFocusLayout barcodeFocusView;

    @BindView(R.id.subtotal_text_view)
    protected LDTextView subtotalTextView;

    @BindView(R.id.torch_button)
    protected ToggleButton torchButton;

    @BindView(R.id.barcode_overlay)
    protected BarcodeOverlayLayout barcodeOverlayLayout;

    @BindView(R.id.dismiss_button)
    protected LDImageButton dismissItemByCodeSuggestionButton;

    @BindView(R.id.item_by_code_tooltip)
    protected LDTooltipLayout itemByCodeSuggestionView;

    @BindView(R.id.item_by_code_button)
    protected LDButton itemByCodeButton;

    private ShopAndScanScannerViewModel viewModel;
    /**
     * Set in onCreate with share(), so every subscriber below uses one decode subscription on the
     * camera instead of starting its own. It stays null until onCreate has run.
     */
    private Observable<BarcodeResult> barcodeDecoderEvents;

    /**
     * Written by setWindowSoftInputMode on each resume and read back by resetWindowSoftInputMode
     * on each pause, so the two calls must stay paired.
     */
    private int windowInputModeBackup;

    /**
     * Becomes true only after the first-resume permission request succeeds. Later resumes check it
     * to restart scanning without asking again.
     */
    private boolean permissionGranted = false;

    public ShopAndScanScannerViewController(Context context) {
        super(context);
        viewModel = LDApp.getAppComponent().createShopAndScanScannerViewModel();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Menu;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        ButterKnife.bind(this, view);

        barcodeDecoderEvents = RxBarcodeView.decodeContinuous(barcodeView).share();

        // Registers a handler for the current thread whose lambda pauses the barcode view, so the
        // camera is stopped when that handler runs for an uncaught exception.
        Threads.enqueueUncaughtExceptionHandler(Thread.currentThread(), (thread, t) -> barcodeView.pause());

        setDisplayShowTitleEnabled(false);

        // Three colour stops at 0, 0.5 and 1 give start, end, start, so the overlay gradient is
        // symmetric about its middle.
        barcodeOverlayLayout.setColor(new GradientColor(
                new int[]{
                        context.getColor(R.color.shop_scan_gradient_start),
                        context.getColor(R.color.shop_scan_gradient_end),
                        context.getColor(R.color.shop_scan_gradient_start)
                },
                new float[]{
                        0f,
                        0.5f,
                        1f
                }
        ));

        barcodeFocusView.setTitleVisibility(View.GONE);

        // take(1) limits the permission request to the first RESUME. filter drops a denial, so in
        // that case permissionGranted stays false and scanning never starts for this controller.
        // The chain is disposed at STOP.
        observeLifecycleEvent(LifeCycleEvent.RESUME)
                .take(1)
                .flatMap(a -> requestCameraPermissions(getActivity()))
                .filter(success -> success)
                .doOnNext(granted -> {
                    permissionGranted = true;
                    // onResume has already run with the flag still false, so scanning has to be
                    // started here for the first time.
                    scan();
                })
                .compose(bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.init(this);

        // withLatestFrom drops any subtotal emitted before the UI config has emitted. The string
        // replacements built from the config and subtotal are applied first. Then the value is
        // swapped for the sg_scanner_price template, which is set as the text.
        viewModel.getCartSubtotal()
                .withLatestFrom(getUIConfigAsObservable(), Pair::new)
                .compose(bindOnMainThread(pair ->
                        subtotalTextView.setStringReplacements(ProductUtils.getStringReplacementsForSSTotalPrice(getContext(), pair.second, pair.first))))
                .map(s -> getContext().getString(R.string.sg_scanner_price))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(subtotalTextView::setText))
                .subscribe();

        // withLatestFrom drops a not-found event if no barcode has been decoded yet. Otherwise it
        // pairs the event with the bitmap of the most recent decode, wrapped in an Optional.
        viewModel.getShowProductNotFound()
                .observeOn(Schedulers.computation())
                .withLatestFrom(barcodeDecoderEvents, (a, barcodeResult) -> new Optional<>(barcodeResult.getBitmap()))
                .compose(bindOnMainThread(barcode -> openProductNotFoundView(barcode, false)))
                .subscribe();

        viewModel.getShowUnavailableProductError()
                .observeOn(Schedulers.computation())
                .withLatestFrom(barcodeDecoderEvents, (a, barcodeResult) -> new Optional<>(barcodeResult.getBitmap()))
                .compose(bindOnMainThread(barcode -> {
                    ShopAndScanScannerErrorViewController controller = new ShopAndScanScannerErrorViewController(getContext(), barcode);
                    INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                    // If no navigation controller encloses this one, the error event is consumed
                    // and nothing is shown.
                    if (navigationViewController != null) {
                        navigationViewController.present(controller, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                    }
                }))
                .subscribe();

        viewModel.getShowRestrictedError()
                .observeOn(Schedulers.computation())
                .withLatestFrom(barcodeDecoderEvents, (a, barcodeResult) -> new Optional<>(barcodeResult.getBitmap()))
                .compose(bindOnMainThread(this::openRestrictedView))
                .subscribe();

        // pair.first holds an EntriesItem and an Optional, accessed with raw casts. requireNonNull
        // throws if either half of the pair is null, which ends this stream with an error. The
        // add-product controller is built on the computation thread and is only presented on the
        // main thread.
        viewModel.getScannedEntry()
                .observeOn(Schedulers.computation())
                .withLatestFrom(barcodeDecoderEvents, Pair::new)
                .map((pair) -> {
                    Pair entry = Objects.requireNonNull(pair.first);

                    BarcodeResult barcodeResult = Objects.requireNonNull(pair.second);

                    return new ShopAndScanAddProductViewController(getContext(),
                            (EntriesItem) entry.first,
                            (Optional) entry.second,
                            new Optional<>(barcodeResult.getBitmap())
                    );
                })
                .compose(bindOnMainThread(controller -> {
                    INavigationViewController shopAndScanController = ViewControllerUtils.getNavigationViewController(this);

                    if (shopAndScanController != null) {
                        // Wrapping the controller in a NavigationViewController gives the
                        // add-product flow its own navigation stack.
                        shopAndScanController.present(
                                new NavigationViewController(getContext(), controller),
                                ViewControllerAnimation.CoverVertical.INSTANCE, null);
                    }
                }))
                .subscribe();

        // startWith an empty Optional lets the item-by-code button open its screen with no bitmap
        // before anything has been scanned. After a scan, the button receives the bitmap of the
        // latest decode.
        Observable<Optional<Bitmap>> lastBarcode = barcodeDecoderEvents.map(r -> new Optional<>(r.getBitmap()))
                .startWith(new Optional<>(null));

        itemByCodeButton.getClickedAsObservable()
                        .withLatestFrom(lastBarcode, (a, b) -> b)
                        .compose(bindOnMainThread(bitmap -> {
                            INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                            if (navigationViewController != null) {
                                ShopAndScanItemByCodeViewController itemByCodeViewController = new ShopAndScanItemByCodeViewController(getContext(), bitmap);
                                NavigationViewController navController = new NavigationViewController(getContext(), itemByCodeViewController);
                                navigationViewController.present(navController, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                            }
                        }))
                        .subscribe();

        // skipInitialValue stops the toggle's current state at subscription time from tracking an
        // analytics action or touching the torch. Only user toggles reach barcodeView.setTorch.
        RxCompoundButton.checkedChanges(torchButton)
                        .skipInitialValue()
                        .observeOn(Schedulers.computation())
                        .doOnNext(a -> analyticsManager.trackAction(Analytics.Action.SNS_FLASHLIGHT))
                        .compose(bindOnMainThread(barcodeView::setTorch))
                        .subscribe();

        // Hides the item-by-code tooltip. This file has no code that shows it again.
        dismissItemByCodeSuggestionButton.getClickedAsObservable()
                .compose(bindOnMainThread(o -> itemByCodeSuggestionView.setVisibility(View.GONE)))
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        setWindowSoftInputMode();

        // On the first resume the flag is still false, and the permission chain from onCreate
        // starts scanning instead.
        if (permissionGranted) {
            scan();
        }
    }

    void setWindowSoftInputMode() {
        // Saves the current mode before overriding it, so onPause can put it back.
        windowInputModeBackup = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
    }

    void resetWindowSoftInputMode() {
        getActivity().getWindow().setSoftInputMode(windowInputModeBackup);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the camera on every pause, whether or not permission was ever granted.
        barcodeView.pause();
        resetWindowSoftInputMode();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_shop_scan_scanner;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * Starts the focus animation and resumes the camera. It is called from the permission grant
     * and from later resumes.
     */
    private void scan() {
        barcodeFocusView.startAnimating();
        barcodeView.resume();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SNS_SCANNER;
    }

    @Override
    public Observable<String> getBarcodeAsObservable() {
        // Passes the shared decode stream to decodeBarcodeResult, so string consumers use the same
        // camera decoding as the bitmap lookups in onStart.
        return decodeBarcodeResult(barcodeDecoderEvents);
    }

}
