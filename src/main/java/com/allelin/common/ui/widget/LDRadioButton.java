/*
 * Keeps the radio button's tint in step with the UI config stream of an injected banner manager
 * for as long as the view is attached. init creates the subscription container and runs injection.
 * Attaching subscribes and recolors on each emitted config, and detaching clears that subscription
 * so the next attach starts a new one.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.allelin.common.LDApp;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LDRadioButton extends AppCompatRadioButton {

    @Inject
    IBannerManager bannerManager;

    /**
     * Holds the config subscription. clear() disposes what it holds but keeps the container
     * usable, which a later reattach depends on.
     */
    CompositeDisposable managerSubscription;

    public LDRadioButton(Context context) {
        super(context);

        init(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (managerSubscription != null) {
            // Each config the manager emits replaces the button tint list.
            managerSubscription.add(bannerManager.getUiConfig().subscribe(this::setColors));
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (managerSubscription != null) {
            // clear is used rather than dispose, because a disposed CompositeDisposable would
            // immediately dispose anything added on the next attach.
            managerSubscription.clear();
        }
    }

    public LDRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void setColors(IUiConfig uiConfig) {
        CompoundButtonCompat.setButtonTintList(this, uiConfig.getControlWidgetColorStates(getContext()));
    }

    private void init(Context context, AttributeSet attrs) {
        managerSubscription = new CompositeDisposable();
        // Injection fills bannerManager, which onAttachedToWindow needs before it can subscribe.
        LDApp.getAppComponent().inject(this);

        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

        }
    }

}
