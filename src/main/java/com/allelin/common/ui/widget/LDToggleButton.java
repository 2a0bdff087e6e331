/*
 * A compound button whose text class and style come from style sets and whose background, text
 * size, typeface and text colour come from a UI config. Construction reads the default style set
 * and up to three alternate ones from XML attributes and binds the view to the banner manager;
 * updateFromStyleSet fills the text class and style, which applyStyling then resolves through the
 * config. Widget states are not supported.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

public class LDToggleButton extends CompoundButton implements ILDWidget {
    /**
     * The text class and style are set only by updateFromStyleSet and stay null until a style set
     * supplies them.
     */
    private ILDTextWidget.TextClass _textClass;
    private ILDTextWidget.TextStyle _textClassStyle;
    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;
    LDBannerViewManager<LDToggleButton, ILDWidget> bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    @Override
    public StyleSet getMarketStyleSet() {
        return marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return snsStyleSet;
    }

    public LDToggleButton(Context context) {
        this(context, null);
    }

    /**
     * Falls back to the theme's toggleButtonStyle attribute, with no default style resource.
     */
    public LDToggleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.toggleButtonStyle);
    }

    public LDToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LDToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);
        // With attributes, the view's own values are resolved against defStyleAttr and
        // defStyleRes. Each alternate style attribute names a style resource that is parsed with
        // the flag false, and an absent one leaves its set null; only the market, discount and
        // hard-discount variants are read here.
        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            TypedArray toggleButtonStyle = context.obtainStyledAttributes(attrs, R.styleable.LDToggleButton, defStyleAttr, defStyleRes);
            if (toggleButtonStyle.hasValue(R.styleable.LDToggleButton_marketStyle)) {
                TypedArray marketStyle = context.obtainStyledAttributes(toggleButtonStyle.getResourceId(R.styleable.LDToggleButton_marketStyle, -1), R.styleable.LDToggleButton);
                marketStyleSet = StyleSet.fromToggleButtonStyleArray(marketStyle, false);
                marketStyle.recycle();
            }
            if (toggleButtonStyle.hasValue(R.styleable.LDToggleButton_discountStyle)) {
                TypedArray discountStyle = context.obtainStyledAttributes(toggleButtonStyle.getResourceId(R.styleable.LDToggleButton_discountStyle, -1), R.styleable.LDToggleButton);
                discountStyleSet = StyleSet.fromToggleButtonStyleArray(discountStyle, false);
                discountStyle.recycle();
            }
            if (toggleButtonStyle.hasValue(R.styleable.LDToggleButton_hardDiscountStyle)) {
                TypedArray hardDiscountStyle = context.obtainStyledAttributes(toggleButtonStyle.getResourceId(R.styleable.LDToggleButton_hardDiscountStyle, -1), R.styleable.LDToggleButton);
                hardDiscountStyleSet = StyleSet.fromToggleButtonStyleArray(hardDiscountStyle, false);
                hardDiscountStyle.recycle();
            }
            // The view's own attributes, parsed with the flag true, become the default set.
            defaultStyleSet = StyleSet.fromToggleButtonStyleArray(toggleButtonStyle, true);

            toggleButtonStyle.recycle();
        } else {
            // Without attributes the stock toggle button style becomes the default.
            defaultStyleSet = StyleSet.getDefaultToggleButtonStyle();
        }

        bannerViewManager.bind(this, this);
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {
        // State changes are not supported and always throw, so callers must not route widget
        // states here.
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        if (styleSet.getWidgetTextStyle() != null) {
            _textClassStyle = styleSet.getWidgetTextStyle();
        }
        if (styleSet.getWidgetTextClass() != null) {
            _textClass = styleSet.getWidgetTextClass();
        }
    }

    @Override
    public void applyStyling(IUiConfig config) {
        this.setBackground(config.getToggleButtonBackground(getContext()));
        applyStyleSet(config);

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(config.getTextSize(_textClass)));
        this.setTypeface(ResourcesCompat.getFont(getContext(), config.getTextFont(_textClass, _textClassStyle)));

        this.setTextColor(config.getToggleButtonForegroundColor(getContext()));
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }
}
