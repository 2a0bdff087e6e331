/*
 * A toolbar that shows either a title text or a tappable banner logo, with primary and secondary
 * button slots taken from the widget_toolbar layout. The base constructor calls the overridden
 * init, which inflates the layout, injects the deeplink manager and binds views, then lets the
 * base init read the toolbar class and bind the banner manager. applyStyling styles the background
 * and buttons first, then the logo and title.
 */
package com.allelin.common.ui.widget.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.deeplink.BannerSwitchDeeplink;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.configs.IUiConfig;

import javax.inject.Inject;

public class LDToolbar extends BaseLDToolbar {

    @Inject
    DeeplinkManager deeplinkManager;

    /**
     * These fields are filled during the base constructor's call to init, so none may get an
     * initializer here, not even null, because it would run afterwards and wipe the bound view.
     */
    @BindView(R.id.tv_toolbar_title)
    LDTextView toolbarTitle;
    @BindView(R.id.iv_toolbar_logo)
    LDImageView toolbarLogo;
    @BindView(R.id.btn_toolbar_primary_layout)
    ViewGroup primaryButtonLayout;
    @BindView(R.id.btn_toolbar_secondary_layout)
    ViewGroup secondaryButtonLayout;
    @BindView(R.id.chevron)
    View chevron;


    public LDToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LDToolbar(final Context context) {
        super(context);
    }

    public LDToolbar(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public ViewGroup getPrimaryButtonViewGroup() {
        return primaryButtonLayout;
    }

    @Override
    public ViewGroup getSecondaryButtonViewGroup() {
        return secondaryButtonLayout;
    }

    @Override
    public void showLogoInsteadOfTitle() {
        toolbarTitle.setVisibility(GONE);
        toolbarLogo.setVisibility(VISIBLE);
        chevron.setVisibility(VISIBLE);
        // The logo comes from the banner manager's cached config, while applyStyling sets it from
        // the config passed in, so whichever runs last decides the image.
        toolbarLogo.setImageResource(getBannerManager().getCachedConfig().getLogoForDarkBackground());
    }

    /**
     * Runs inside the base constructor, before any LDToolbar constructor body. The layout must be
     * inflated before ButterKnife.bind, which needs the views to exist.
     */
    @Override
    public void init(final Context context, final AttributeSet attrs) {

        //inflate the view
        inflate(context, getLayoutResId(), this);

        // Inject members
        LDApp.getAppComponent().inject(this);

        // Bind view layout
        ButterKnife.bind(this);

        //read the toolbar class and bind the banner manager
        super.init(context, attrs);
    }

    @Override
    public void setTitle(int titleId) {
        toolbarTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void applyStyling(IUiConfig config) {
        super.applyStyling(config);

        toolbarLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), config.getLogoForDarkBackground()));

        //update the text
        toolbarTitle.setTextClass(config.getTextClassForToolbar(getToolbarClass()));
        toolbarTitle.setTextClassColor(config.getTextColorForToolbar(getToolbarClass()));
        toolbarTitle.setTextStyle(config.getTextClassStyleForToolbar(getToolbarClass()));
        toolbarTitle.invalidateStyle();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts one subscription, and the detach event ends it, so reattaching does
        // not stack logo handlers.
        RxView.clicks(toolbarLogo)

                //clicking the logo pushes a banner switch deeplink
                .map(unit -> BannerSwitchDeeplink.create())
                .doOnNext(deeplink -> deeplinkManager.pushDeeplink(deeplink))
                //prevent mem leak
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    /**
     * Called from init during the base constructor, so an override should return a constant rather
     * than read fields.
     */
    public int getLayoutResId() {
        return R.layout.widget_toolbar;
    }
}
