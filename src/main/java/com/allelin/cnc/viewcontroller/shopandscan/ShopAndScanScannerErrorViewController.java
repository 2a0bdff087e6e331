/*
 * Error screen shown for scanner problems. It has a close-button toolbar with no title, a
 * background that is either a blurred snapshot or plain black, and four suggestion views whose
 * taps are only reported to analytics. The snapshot is fixed at construction and applied once in
 * onCreate, while the tap tracking is bound again on every resume.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.view.ShopAndScanSuggestionView;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IBlurryViewController;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.schedulers.Schedulers;

public class ShopAndScanScannerErrorViewController extends ToolBarViewController<LDToolbar> implements IBlurryViewController {

    @BindView(R.id.background_image_view) ImageView backgroundImageView;
    @BindView(R.id.scanning_suggestion) ShopAndScanSuggestionView scanningSuggestionView;
    @BindView(R.id.lookup_suggestion) ShopAndScanSuggestionView lookupSuggestionView;
    @BindView(R.id.flashlight_suggestion) ShopAndScanSuggestionView flashlightSuggestionView;
    @BindView(R.id.help_suggestion) ShopAndScanSuggestionView helpSuggestionView;

    /**
     * Optional bitmap used only in onCreate: blurred into the background when present, otherwise
     * replaced by a black background.
     */
    private final Optional<Bitmap> snapshot;

    public ShopAndScanScannerErrorViewController(@NonNull Context context, Optional<Bitmap> snapshot) {
        super(context);
        this.snapshot = snapshot;
    }

    @Override
    public void onCreate(@NonNull Context context, @NonNull View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        setDisplayShowTitleEnabled(false);

        // With a snapshot, applyBlur draws it blurred into the background image view. Without one,
        // the background is set to the black colour resource.
        if (snapshot.isPresent()) {
            applyBlur(context, snapshot.get(), backgroundImageView);
        } else {
            backgroundImageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Click subscriptions are made on each resume, so how long they last depends on what
        // bindOnScheduler ties them to.
        bindLayout();
    }

    private void bindLayout() {
        // Each suggestion tap maps to its own analytics action, and the computation scheduler is
        // passed to bindOnScheduler together with the tracking call.
        RxView.clicks(scanningSuggestionView)
                .compose(bindOnScheduler(t -> analyticsManager.trackAction(Analytics.Action.SNS_FOUND_SUGGESTION_TRY_AGAIN), Schedulers.computation()))
                .subscribe();

        RxView.clicks(lookupSuggestionView)
                .compose(bindOnScheduler(t -> analyticsManager.trackAction(Analytics.Action.SNS_FOUND_SUGGESTION_LOOKUP), Schedulers.computation()))
                .subscribe();

        RxView.clicks(flashlightSuggestionView)
                .compose(bindOnScheduler(t -> analyticsManager.trackAction(Analytics.Action.SNS_FOUND_SUGGESTION_FLASHLIGHT), Schedulers.computation()))
                .subscribe();

        RxView.clicks(helpSuggestionView)
                .compose(bindOnScheduler(t -> analyticsManager.trackAction(Analytics.Action.SNS_FOUND_SUGGESTION_RELATED), Schedulers.computation()))
                .subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        // Close is the toolbar's only action here; onCreate hides the title.
        return ToolbarButton.Close;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_shop_scan_scanner_error;
    }
}
