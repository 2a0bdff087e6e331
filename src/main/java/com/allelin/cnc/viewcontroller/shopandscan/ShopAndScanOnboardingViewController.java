/*
 * Onboarding screen for shop and scan: a barcode camera view behind a blurred overlay, with a
 * start button. Each press of start stores acceptance in preferences. After start, the first
 * resume requests the camera permission. A grant sets a flag so that later resumes restart the
 * camera; a denial marked "don't ask again" shows a dialog that opens the app's settings page. The
 * camera is paused on every pause and resumed on resume only after permission was granted.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewinterfaces.IRxPermissionsViewController;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDRxPreferences;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.rx_and_view_controller.LifeCycleEvent;

public class ShopAndScanOnboardingViewController extends BaseViewController implements IRxPermissionsViewController {
    @BindView(R.id.blur_view) BlurView blurView;
    @BindView(R.id.camera) BarcodeView camera;
    @BindView(R.id.ss_start_shopping) LDButton startShopping;

    private boolean permissionsAsked = false;
    /**
     * Set on the main thread when the permission is granted; onResume reads it to decide whether
     * to resume the camera.
     */
    private boolean cameraGranted = false;

    public ShopAndScanOnboardingViewController(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(@NonNull Context context, @NonNull View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        setupBlurView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every click writes sns_onboarding_accepted as true. The subscription ends through the
        // lifecycle binding.
        RxView.clicks(startShopping)
                .map(event -> true)
                .doOnNext(aBoolean -> LDRxPreferences.create(getContext()).putBoolean("sns_onboarding_accepted", true))
                .compose(bindToLifecycle())
                .subscribe();

        // take(1) limits each chain to the first permission result after the first RESUME, so
        // later resumes in the same start do not prompt again. A later onStart builds a new chain.
        observeLifecycleEvent(LifeCycleEvent.RESUME)
                .flatMap(event -> getRxPermissions().requestEach(Manifest.permission.CAMERA))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(permission -> {
                    // Resumes the camera here because the triggering resume already passed
                    // onResume while cameraGranted was still false.
                    if (permission.granted) {
                        cameraGranted = true;
                        camera.resume();

                    } else { // Disabled
                        // A denial without rationale means the system will not show the prompt
                        // again, so the dialog points to settings. A denial that still allows
                        // rationale shows nothing.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            LDGenericDialog.builder(getContext())
                                    .title(getContext().getString(R.string.and_scan_barcode_disabled_dialog_title))
                                    .body(getContext().getString(R.string.and_scan_barcode_disabled_dialog_body))
                                    .action(new ButtonAction(getContext().getString(R.string.and_scan_barcode_disabled_dialog_action), view -> {
                                        // Opens the system app-details settings screen for the
                                        // package named in the URI.
                                        getActivity().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:pc.express.grocery.pickup")));
                                    }))
                                    .build()
                                    .show();
                        }
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!permissionsAsked) {
            permissionsAsked = true;
        }
        if (cameraGranted) {
            camera.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the camera on every pause, whether or not permission was ever granted.
        camera.pause();
        super.onPause();
    }

    /**
     * Blurs the activity's content view behind blurView, using the decor view's background as the
     * window background. It needs an attached Activity, which is why onCreate calls it after
     * binding.
     */
    private void setupBlurView() {
        Activity activity = getActivity();

        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The radius of 20 sets the blur strength. The fixed transformation matrix tells the blur
        // view that its placement relative to the root does not change.
        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getContext()))
                .blurRadius(20f)
                .setHasFixedTransformationMatrix(true);
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SNS_ONBOARDING;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_shop_scan_onboarding;
    }
}
