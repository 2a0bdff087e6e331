/*
 * Builds an image button styled from style sets and a UI config. init parses the market, discount
 * and hard-discount style references and the default set from layout attributes, then binds to the
 * banner view manager. updateFromStyleSet copies button class, background, foreground and border
 * into fields, and applyStyling applies the image tint, background and border, skipping any left
 * at None. The background, foreground and class setters write to the default style set, so the
 * getters change only after updateFromStyleSet copies the values back. The text and
 * string-replacement methods here do nothing.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.market.LoblawsUiConfig;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

import kotlin.Unit;

public class LDImageButton extends AppCompatImageButton implements ILDButton {

    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Null until a style set supplies one; applyStyling uses it to pick the border colour.
     */
    private ButtonClass buttonClass;

    /**
     * None means applyStyling leaves the current background alone.
     */
    private ILDWidget.WidgetColor buttonBackground = ILDWidget.WidgetColor.None;

    /**
     * None means no image tint is applied.
     */
    private ILDWidget.WidgetColor  buttonForeground = ILDWidget.WidgetColor.None;

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    /**
     * Set by updateFromStyleSet or setBorder; NONE skips border drawing in applyStyling.
     */
    private ILDWidget.Border border;

    @Override
    public ButtonClass getButtonClass() {
        return buttonClass;
    }

    /**
     * Widget state is ignored by this view.
     */
    @Override
    public void setWidgetState(@NonNull ILDWidget.State state) {}

    @Override
    public ILDWidget.WidgetColor getButtonBackground() {
        return buttonBackground;
    }

    @Override
    public void setButtonBackground(ILDWidget.WidgetColor color) {
        defaultStyleSet.setWidgetBackground(color);
    }

    @Override
    public ILDWidget.WidgetColor getButtonForeground() {
        return buttonForeground;
    }

    public ILDWidget.Border getBorder() { return border; }

    public void setBorder(ILDWidget.Border border) { this.border = border; }

    @Override
    public StyleSet getMarketStyleSet() { return marketStyleSet; }

    @Override
    public StyleSet getDiscountStyleSet() { return discountStyleSet; }

    @Override
    public StyleSet getHardDiscountStyleSet() { return hardDiscountStyleSet; }

    @Override
    public StyleSet getDefaultStyleSet() { return defaultStyleSet; }

    @Override
    public StyleSet getSnsStyleSet() { return snsStyleSet; }

    /**
     * A new empty array each call; the setter below ignores its input.
     */
    @Override
    public StringReplacementUtils.StringReplacement[] getStringReplacements() {
        return new StringReplacementUtils.StringReplacement[0];
    }

    @Override
    public void setStringReplacements(StringReplacementUtils.StringReplacement... replacements) { }

    /**
     * The button shows no text, so the text class and colour getters return null and the setter
     * does nothing.
     */
    @Override
    public ILDTextWidget.TextClass getTextClass() {
        return null;
    }

    @Override
    public void setTextClass(ILDTextWidget.TextClass textClass) { }

    @Override
    public ILDWidget.WidgetColor getTextColor() {
        return null;
    }

    @Override
    public void setButtonForeground(ILDWidget.WidgetColor color) {
        defaultStyleSet.setWidgetForeground(color);
    }

    public LDImageButton(final Context context) {
        super(context);
        init(context, null);
    }

    public LDImageButton(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDImageButton(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, @Nullable final AttributeSet attrs) {

        // Dependency injection is skipped in the layout editor preview.
        if (!isInEditMode()) {
            LDApp.getAppComponent().inject(this);
        }

        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            // Each style attribute holds a style resource id, read against the same styleable into
            // its own TypedArray; the -1 default is never used because hasValue is checked first.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LDImageButton);

            if (a.hasValue(R.styleable.LDImageButton_marketStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDImageButton_marketStyle, -1), R.styleable.LDImageButton);
                marketStyleSet = StyleSet.fromImageButtonStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDImageButton_discountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDImageButton_discountStyle, -1), R.styleable.LDImageButton);
                discountStyleSet = StyleSet.fromImageButtonStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDImageButton_hardDiscountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDImageButton_hardDiscountStyle, -1), R.styleable.LDImageButton);
                hardDiscountStyleSet = StyleSet.fromImageButtonStyleArray(aa, false);
                aa.recycle();
            }

            // The default set comes from the view's own attributes and always exists after init.
            defaultStyleSet = StyleSet.fromImageButtonStyleArray(a, true);

            a.recycle();
        } else {
            // Without attributes a predefined default style is used.
            defaultStyleSet = StyleSet.getDefaultImageButtonStyle();
        }

        if (isInEditMode()) {
            // Styles the view for the layout editor preview
            applyStyling(new LoblawsUiConfig());
        }

        // Bound after the style sets are built.
        bannerViewManager.bind(this, this);
    }

    /**
     * Null fields keep the current value, so a partial style set only changes what it defines.
     */
    @Override
    public void updateFromStyleSet(@NonNull StyleSet styleSet) {
        if (styleSet.getWidgetButtonClass() != null) {
            buttonClass = styleSet.getWidgetButtonClass();
        }

        if (styleSet.getWidgetBackground() != null) {
            buttonBackground = styleSet.getWidgetBackground();
        }

        if (styleSet.getWidgetForeground() != null) {
            buttonForeground = styleSet.getWidgetForeground();
        }

        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }
    }

    @Override
    public void applyStyling(@NonNull IUiConfig uiConfig) {
        // applyStyleSet runs first so the fields checked below hold the style set's values.
        applyStyleSet(uiConfig);

        if (buttonForeground != ILDWidget.WidgetColor.None) {
            // The tint is a colour list from the config, so the image colour can vary with view
            // state.
            setImageTintList(uiConfig.getButtonForegroundColorList(getContext(), buttonForeground));
        }

        if (buttonBackground != ILDWidget.WidgetColor.None) {
            // Replaces the whole background with the drawable the config builds for this colour.
            setBackground(uiConfig.getButtonBackgrounds(getContext(), buttonBackground));
        }

        if (border != ILDWidget.Border.NONE) {
            // The border colour is looked up by button class, so a button with no class passes
            // null to the config.
            applyBorder(this, border, uiConfig.getButtonBorderColor(getContext(), buttonClass));
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() { return bannerViewManager; }

    public Observable<Unit> getClickedAsObservable() {
        // A new click stream on the button itself.
        return RxView.clicks(this);
    }

    @Override
    public void setButtonClass(ButtonClass buttonClass) {
        // Writes to the default style set only; buttonClass changes after updateFromStyleSet.
        defaultStyleSet.setWidgetButtonClass(buttonClass);
    }
}
