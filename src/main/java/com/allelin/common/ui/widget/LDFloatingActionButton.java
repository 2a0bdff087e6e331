/*
 * Wraps a FloatingActionButton and an LDTextView label, inflated from a layout, in a
 * CoordinatorLayout and styles both from style sets and a UI config. init inflates the layout,
 * binds the two children with ButterKnife, parses the override and default style sets and the
 * label text, then binds to the banner view manager. updateFromStyleSet copies the FAB class, icon
 * and label settings into fields; applyStyling passes the label settings to the text view and
 * tints the button with a colour looked up by FAB class and widget state. setFabClass writes to
 * the default style set, so getFabClass reflects it only after updateFromStyleSet copies it back.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.market.LoblawsUiConfig;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDFloatingActionButton;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

import kotlin.Unit;

public class LDFloatingActionButton extends CoordinatorLayout implements ILDFloatingActionButton {

    /**
     * Key into the background colour map in applyStyling; changing it has no visible effect until
     * applyStyling runs again.
     */
    private ILDWidget.State _widgetState = ILDWidget.State.None;

    /**
     * Filled by ButterKnife.bind in init, after the layout is inflated.
     */
    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.floating_action_button_text_view)
    LDTextView textView;

    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * Set only by updateFromStyleSet; selects which colour map applyStyling reads.
     */
    private FABClass fabClass = FABClass.Standard;

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    /**
     * Label defaults used until a style set supplies its own values; applyStyling hands them to
     * the text view.
     */
    private ILDTextWidget.TextClass textClass = ILDTextWidget.TextClass.Label3;
    private ILDWidget.WidgetColor textClassColor = ILDWidget.WidgetColor.Dark;
    private ILDTextWidget.TextStyle textClassStyle = ILDTextWidget.TextStyle.Regular;

    /*
     * The button color is applied directly from the IUiConfig, so color and state lists are not used.
     */
    @Override
    public boolean getShouldUseColorList() { return false; }

    @Override
    public void setShouldUseColorList(boolean shouldUseColorList) { }

    @Override
    public boolean getShouldUseStateList() { return false; }

    @Override
    public void setShouldUseStateList(boolean shouldUseStateList) { }

    @Override
    public FABClass getFabClass() {
        return fabClass;
    }

    public ILDTextWidget.TextClass getTextClass() {
        return textClass;
    }

    public void setTextClass(ILDTextWidget.TextClass textClass) {
        this.textClass = textClass;
    }

    public ILDWidget.WidgetColor getTextClassColor() {
        return textClassColor;
    }

    public void setTextClassColor(ILDWidget.WidgetColor textClassColor) {
        this.textClassColor = textClassColor;
    }

    public ILDTextWidget.TextStyle getTextClassStyle() {
        return textClassStyle;
    }

    public void setTextClassStyle(ILDTextWidget.TextStyle textClassStyle) {
        this.textClassStyle = textClassStyle;
    }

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
     * Only stores the state; the tint changes on the next applyStyling call.
     */
    @Override
    public void setWidgetState(@NonNull ILDWidget.State state) {
        _widgetState = state;
    }

    public LDFloatingActionButton(final Context context) {
        // Both shorter constructors delegate to the three-argument one with a zero default style
        // attribute, so init runs once per construction.
        this(context, null);
    }

    public LDFloatingActionButton(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LDFloatingActionButton(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, @Nullable final AttributeSet attrs) {
        // Lets the children draw outside this layout's bounds.
        setClipChildren(false);

        // Inflation must come before ButterKnife.bind, which looks the children up by id and
        // throws if either is missing.
        inflate(context, R.layout.widget_floating_action_button, this);

        ButterKnife.bind(this);
        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LDFloatingActionButton);

            if (a.hasValue(R.styleable.LDFloatingActionButton_marketStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDFloatingActionButton_marketStyle, -1), R.styleable.LDFloatingActionButton);
                marketStyleSet = StyleSet.fromFABStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDFloatingActionButton_discountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDFloatingActionButton_discountStyle, -1), R.styleable.LDFloatingActionButton);
                discountStyleSet = StyleSet.fromFABStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDFloatingActionButton_hardDiscountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDFloatingActionButton_hardDiscountStyle, -1), R.styleable.LDFloatingActionButton);
                hardDiscountStyleSet = StyleSet.fromFABStyleArray(aa, false);
                aa.recycle();
            }

            defaultStyleSet = StyleSet.fromFABStyleArray(a, true);

            // setText needs the label already bound, which is why this read comes after
            // ButterKnife.bind.
            final String text = a.getString(R.styleable.LDFloatingActionButton_widgetText);
            if (text != null) {
                setText(text);
            }

            a.recycle();
        } else {
            defaultStyleSet = StyleSet.getDefaultFABStyle();
        }

        if (isInEditMode()) {
            // This is used for the preview to load the drawable resource id
            applyStyling(new LoblawsUiConfig());
        }

        // Bound last, once the children and style sets exist.
        bannerViewManager.bind(this, this);
    }

    @Override
    public void invalidateStyle() {
        // Re-applies the config the banner manager has cached, restyles the label, then requests a
        // redraw.
        applyStyling(getBannerManager().getCachedConfig());
        textView.invalidateStyle();
        this.invalidate();
    }

    @Override
    public void updateFromStyleSet(@NonNull StyleSet styleSet) {
        // Unset values (null, or 0 for the drawable) keep the current setting; a drawable is put
        // on the button at once, while the other values wait for applyStyling.
        if (styleSet.getWidgetFABClass() != null) {
            fabClass = styleSet.getWidgetFABClass();
        }

        if (styleSet.getWidgetDrawableRes() != 0) {
            setImageResource(styleSet.getWidgetDrawableRes());
        }

        if (styleSet.getWidgetTextClass() != null) {
            textClass = styleSet.getWidgetTextClass();
        }

        if (styleSet.getWidgetTextColor() != null) {
            textClassColor = styleSet.getWidgetTextColor();
        }

        if (styleSet.getWidgetTextStyle() != null) {
            textClassStyle = styleSet.getWidgetTextStyle();
        }
    }

    @Override
    public void applyStyling(@NonNull IUiConfig uiConfig) {
        // applyStyleSet runs first so the label fields read below already hold the style set's
        // values.
        applyStyleSet(uiConfig);

        textView.setTextClass(getTextClass());
        textView.setTextClassColor(getTextClassColor());
        textView.setTextStyle(getTextClassStyle());
        textView.applyStyling(uiConfig);

        // The config returns a colour resource per widget state for this FAB class; with the
        // default state None, that map's None entry is used.
        @ColorRes int colorId = uiConfig.getFloatingButtonBackgroundColors(getFabClass()).get(_widgetState);
        // A single-colour list tints the button the same in every state, matching
        // getShouldUseStateList returning false.
        ColorStateList colorList = ColorStateList.valueOf(getContext().getColor(colorId));
        floatingActionButton.setBackgroundTintList(colorList);
    }

    @Override
    public LDBannerViewManager getBannerManager() { return bannerViewManager; }

    @Override
    public void setFabClass(FABClass fabClass) {
        defaultStyleSet.setWidgetFABClass(fabClass);
    }

    public void setImageResource(@DrawableRes int resId) {
        floatingActionButton.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener goes to the inner button, not to this layout.
        floatingActionButton.setOnClickListener(l);
    }

    public Observable<Unit> getClicksObservable() {
        // RxView.clicks installs its own click listener on the inner button, so it and
        // setOnClickListener replace each other.
        return RxView.clicks(floatingActionButton);
    }
}
