/*
 * Defines the contract for themed widgets: each widget supplies a default style set and optional
 * per-banner style sets, and the defaults here pick which ones apply to a given UI configuration.
 * applyStyleSet applies the default set and then at most one banner set. invalidateStyle re-runs
 * applyStyling with the banner manager's cached configuration. applyBorder reads a border choice
 * from XML attributes, or takes it directly, and gives the view a layered background whose inner
 * layer is inset on the chosen sides.
 */
package com.allelin.common.ui.widget.interfaces;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.ShopAndScanUiConfig;
import com.allelin.cnc.config.theme.discount.DiscountUiConfig;
import com.allelin.cnc.config.theme.harddiscount.HardDiscountUiConfig;
import com.allelin.cnc.config.theme.market.MarketUiConfig;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.theming.StyleSet;

/**
 * interface for whenever there is a widget that we require to have a style applied
 */

public interface ILDWidget {

    enum State {
        None,
        Pressed,
        Selected,
        Warning,
        Disabled
    }

    enum WidgetColor {
        None,
        Dark,
        Light,
        Primary,
        Secondary,
        Tertiary,
        LightBlack,
        DarkGrey,
        MutedGrey,
        LightGrey,
        BackgroundGrey,
        Transparent,
        SSPrimaryBlue,
        SSSecondaryBlue,
        CartCheckoutButton
    }

    /**
     * Values are bit flags, one bit per side, so ALL is 15.
     */
    enum Border {
        NONE(0),
        TOP(1),
        LEFT(2),
        BOTTOM(4),
        RIGHT(8),
        ALL(1 | 2 | 4 | 8);

        private int value;

        Border(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }

        /**
         * Only exact matches are found: a mixed value such as TOP|LEFT (3) matches no constant, so
         * from(3) returns NONE.
         */
        public static Border from(int value){
            for(Border border : Border.values()){
                if(border.getValue() == value){
                    return border;
                }
            }

            return NONE;
        }
    }

    int borderBackgroundDrawable = R.drawable.shape_white_bordered_rectangle;


    /**
     * set different state modes for widget
     * @param state new state to take on
     */
    void setWidgetState(State state);
    /**
     * call to apply a styling correctly to the current widget
     * @param uiConfig - the current ui configuration
     */
    void applyStyling(IUiConfig uiConfig);

    void updateFromStyleSet(StyleSet styleSet);

    /**
     * Both flags read false unless an implementation overrides these getters, and the matching
     * setters do nothing by default.
     */
    default boolean getShouldUseColorList(){
        return false;
    }

    default boolean getShouldUseStateList(){
        return false;
    }

    default void setShouldUseColorList(boolean shouldUseColorList){ /* no-op by default */ }

    default void setShouldUseStateList(boolean shouldUseStateList){ /* no-op by default */ }

    LDBannerViewManager getBannerManager();

    StyleSet getDefaultStyleSet();
    StyleSet getMarketStyleSet();
    StyleSet getDiscountStyleSet();
    StyleSet getHardDiscountStyleSet();

    StyleSet getSnsStyleSet();

    boolean isInEditMode();

    void invalidate();

    /**
     * The default set goes first, so any banner set is applied after it. The branches are tried in
     * the order market, discount, hard discount, shop-and-scan, and only the first match is
     * applied. A null uiConfig fails every instanceof test, so only the default set is applied.
     */
    default void applyStyleSet(IUiConfig uiConfig) {

        if (getDefaultStyleSet() != null) {
            updateFromStyleSet(getDefaultStyleSet());
        }

        if (getMarketStyleSet() != null && uiConfig instanceof MarketUiConfig && getMarketStyleSet() != null) {
            updateFromStyleSet(getMarketStyleSet());
        } else if (getDiscountStyleSet() != null && uiConfig instanceof DiscountUiConfig && getDiscountStyleSet() != null) {
            updateFromStyleSet(getDiscountStyleSet());
        } else if (getHardDiscountStyleSet() != null && uiConfig instanceof HardDiscountUiConfig && getHardDiscountStyleSet() != null) {
            updateFromStyleSet(getHardDiscountStyleSet());
        } else if (getSnsStyleSet() != null && uiConfig instanceof ShopAndScanUiConfig){
                updateFromStyleSet(getSnsStyleSet());
        }
    }

    default void invalidateStyle() {
        // getBannerManager must return a non-null manager here, or this call throws.
        IUiConfig cachedUiConfig = getBannerManager().getCachedConfig();
        applyStyling(cachedUiConfig);
    }

    default boolean applyBorder(View view, AttributeSet attrs){
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.LDWidget);

        // index of the border attribute within the LDWidget styleable
        int value = a.getInt(R.styleable.LDWidget_widgetBorder, Border.NONE.getValue());

        // The TypedArray is recycled once the single value is read and must not be used
        // afterwards.
        a.recycle();

        // Passing -1 as the colour leaves the drawable's own border colour unchanged.
        return applyBorder(view, Border.from(value), -1);

    }

    default boolean applyBorder(View view, Border border, int borderColor){

        // NONE returns false and leaves the view's background as it was.
        if(border == Border.NONE){
            return false;
        }

        // The cast assumes this resource inflates to a LayerDrawable.
        LayerDrawable drawable = (LayerDrawable) view.getContext().getResources().getDrawable(R.drawable.shape_white_bordered_rectangle, null);

        if(borderColor != -1){
            drawable.findDrawableByLayerId(R.id.shape_border).setColorFilter(borderColor, PorterDuff.Mode.OVERLAY);
        }

        // For each side, (value | flag) == value holds only when that side's bit is set, and that
        // side gets an inset of 3 pixels. This lets the border layer show around the background
        // layer. For example, BOTTOM (4) insets only the bottom, while ALL (15) insets all four
        // sides.
        drawable.setLayerInset(drawable.findIndexByLayerId(R.id.shape_background), (border.getValue() | Border.LEFT.getValue()) == border.getValue() ? 3 : 0 , (border.getValue() | Border.TOP.getValue()) == border.getValue() ? 3 : 0, (border.getValue() | Border.RIGHT.getValue()) == border.getValue() ? 3 : 0, (border.getValue() | Border.BOTTOM.getValue()) == border.getValue() ? 3 : 0);

        view.setBackground(drawable);

        return true;
    }
}
