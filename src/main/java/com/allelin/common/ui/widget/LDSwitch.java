/*
 * A themed on/off switch that builds style sets from its XML attributes and applies colors, text
 * size, font and text color from an IUiConfig. Each constructor ends in init, which reads the
 * market, discount and hard-discount styles from style resources referenced by attributes, and the
 * default style from the view's own attributes. updateFromStyleSet copies the non-null fields of a
 * style set into the border and text fields, and applyStyling later reads those text fields. In
 * the layout editor init applies styling at once; init also binds the banner view manager to this
 * view.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.market.LoblawsUiConfig;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

/**
 * Custom Switch control with custom theming.
 */
public class LDSwitch extends SwitchCompat implements ILDWidget {

    /**
     * Each set stays null unless init assigns it; the market, discount and hard-discount sets
     * exist only when the matching XML attribute is given.
     */
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;
    private Border border;
    /**
     * Text defaults used by applyStyling until updateFromStyleSet replaces them with non-null
     * style set values.
     */
    private ILDTextWidget.TextClass textClass = ILDTextWidget.TextClass.Input1;
    private WidgetColor textClassColor = WidgetColor.Dark;
    private ILDTextWidget.TextStyle textStyle = ILDTextWidget.TextStyle.Regular;

    private LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Instantiate a new LDSwitch with context.
     * @param context context
     */
    public LDSwitch(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Instantiate a new LDSwitch with context and attributes.
     * @param context context
     * @param attrs attributes
     */
    public LDSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Instantiate a new LDSwitch with context and attributes.
     * @param context context
     * @param attrs attributes
     * @param defStyleAttr theme
     */
    public LDSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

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

    /**
     * Tinting with ColorStateLists lets thumb and track colors follow the view state, such as
     * checked versus unchecked, without swapping drawables.
     */
    private void setColors(IUiConfig uiConfig) {
        ColorStateList thumbColors = uiConfig.getSwitchThumbColors(getContext());
        ColorStateList trackColors = uiConfig.getSwitchTrackColors(getContext());
        DrawableCompat.setTintList(DrawableCompat.wrap(getThumbDrawable()), thumbColors);
        DrawableCompat.setTintList(DrawableCompat.wrap(getTrackDrawable()), trackColors);
    }

    /**
     * The returned observable emits the current checked state on subscription, then one value for
     * each later change.
     */
    public InitialValueObservable<Boolean> getChangesObservable() {
        return RxCompoundButton.checkedChanges(this);
    }

    /**
     * Initialize internal properties based on XML attributes.
     * @param context context to extract resources from
     * @param attrs attributes
     */
    private void init(Context context, AttributeSet attrs) {
        LDApp.getAppComponent().inject(this);
        if (attrs != null) {
            // Accessibility setup and all XML parsing only happen when attributes exist, so a
            // switch built in code skips them.
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LDSwitch);

            if (ta.hasValue(R.styleable.LDSwitch_marketStyle)) {
                // The attribute holds a style resource id, which is read against the same LDSwitch
                // styleable so the referenced style uses the same attribute names; hasValue guards
                // the -1 fallback.
                TypedArray markets = context.obtainStyledAttributes(ta.getResourceId(R.styleable.LDSwitch_marketStyle, -1), R.styleable.LDSwitch);
                marketStyleSet = StyleSet.fromSwitchStyleArray(markets, false);
                // Each TypedArray is recycled right after parsing because the style set has
                // already been built from it.
                markets.recycle();
            }

            if (ta.hasValue(R.styleable.LDSwitch_discountStyle)) {
                TypedArray discounts = context.obtainStyledAttributes(ta.getResourceId(R.styleable.LDSwitch_discountStyle, -1), R.styleable.LDSwitch);
                discountStyleSet = StyleSet.fromSwitchStyleArray(discounts, false);
                discounts.recycle();
            }

            if (ta.hasValue(R.styleable.LDSwitch_hardDiscountStyle)) {
                TypedArray hardDiscounts = context.obtainStyledAttributes(ta.getResourceId(R.styleable.LDSwitch_hardDiscountStyle, -1), R.styleable.LDSwitch);
                hardDiscountStyleSet = StyleSet.fromSwitchStyleArray(hardDiscounts, false);
                hardDiscounts.recycle();
            }

            // The default set comes from the view's own attributes rather than a referenced style,
            // so it exists whenever attributes do.
            defaultStyleSet = StyleSet.fromSwitchStyleArray(ta, true);

            ta.recycle();
            applyBorder(this, attrs);
        } else {
            // Without attributes the default set falls back to a shared default switch style.
            defaultStyleSet = StyleSet.getDefaultSwitchStyle();
        }

        if (isInEditMode()) {
            applyStyling(new LoblawsUiConfig()); // layout editor preview uses a fixed config
        }

        bannerViewManager.bind(this, this);
    }

    /**
     * State changes do not alter this switch's appearance.
     */
    @Override
    public void setWidgetState(State state) {
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // Null fields leave the current values in place; for example, a set with only a text color
        // changes textClassColor and keeps textClass at Input1.
        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }

        if (styleSet.getWidgetTextColor() != null) {
            textClassColor = styleSet.getWidgetTextColor();
        }

        if (styleSet.getWidgetTextClass() != null) {
            textClass = styleSet.getWidgetTextClass();
        }

        if (styleSet.getWidgetTextStyle() != null) {
            textStyle = styleSet.getWidgetTextStyle();
        }
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        setColors(uiConfig);
        applyStyleSet(uiConfig);

        // These three lines run after applyStyleSet and read the text fields at that point.
        // getDimension returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(uiConfig.getTextSize(this.textClass)));
        setTypeface(ResourcesCompat.getFont(getContext(), uiConfig.getTextFont(this.textClass, this.textStyle)));
        setTextColor(ContextCompat.getColor(getContext(), uiConfig.getColor(this.textClassColor)));
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }
}
