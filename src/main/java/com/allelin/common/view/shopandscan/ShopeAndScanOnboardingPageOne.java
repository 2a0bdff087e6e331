/*
 * Shows the first onboarding page, whose welcome text is filled from the shop name supplied by its
 * view model. The view model is created and initialised when the view is constructed. The views
 * are bound and the name subscription is started each time the view is attached, and that
 * subscription ends when the view is detached.
 */
package com.allelin.common.view.shopandscan;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.stringreplacement.RxStringReplacement;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShopeAndScanOnboardingPageOne extends ConstraintLayout {
    @BindView(R.id.stage_one_welcome)
    LDTextView storeName;

    /**
     * Field initialisers run before constructor bodies, so viewModel is already set when any
     * constructor calls init().
     */
    ShopAndScanOnboardingPageOneViewModel viewModel = LDApp.getAppComponent().createShopAndScanOnboardingPageOneViewModel();

    public ShopeAndScanOnboardingPageOne(Context context) {
        super(context);
        init();
    }

    public ShopeAndScanOnboardingPageOne(Context context, @javax.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopeAndScanOnboardingPageOne(Context context, @javax.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        viewModel.init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // storeName must be bound here, before the subscription below, because doOnNext writes to
        // it.
        ButterKnife.bind(this);

        viewModel.getShopName()
                .compose(RxStringReplacement.replaceText(getContext(), R.string.key_storeName, R.string.sg_prompt_alert_title))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((s) -> {
                    storeName.setText(s);
                })
                .takeUntil(RxView.detaches(this))
                .subscribe();

    }
}
