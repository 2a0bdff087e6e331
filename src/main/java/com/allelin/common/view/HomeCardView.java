/*
 * Clickable card with a title, a call-to-action text and an end image, inflated from
 * widget_home_card into this LinearLayout and bound through ButterKnife. init reads color, text,
 * image and text-color settings from XML attributes. It then registers the card with its
 * LDBannerViewManager and creates one shared click stream. As an ILDWidget the card receives
 * applyStyling with a UI config: it tints the CTA's icons and then passes the config on to both
 * text views. Several other widget members return fixed values or do nothing.
 */
package com.allelin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

import kotlin.Unit;

public class HomeCardView extends LinearLayout implements ILDWidget {

    @BindView(R.id.tv_home_card_title)
    LDTextView title;

    @BindView(R.id.tv_home_card_cta)
    LDTextView cta;

    @BindView(R.id.iv_home_card_end_image)
    ImageView mainImage;

    /**
     * Bound to this card as both view arguments at the end of init, and returned by
     * getBannerManager.
     */
    LDBannerViewManager<HomeCardView, HomeCardView> bannerViewManager = new LDBannerViewManager<>();
    /**
     * Set only when XML attributes are given; applyStyling resolves its color through the UI
     * config.
     */
    ILDWidget.WidgetColor textColor;
    /**
     * Created once in init, so every caller of getClickedAsObservable gets the same shared stream.
     */
    Observable<Unit> clicks;

    public HomeCardView(Context context) {
        super(context);
        init(null);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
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

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {

    }

    public void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.widget_home_card, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(this.getContext(), this, attrs, null);

            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.HomeCardView);

            // A missing cardColor gives 0, which is a fully transparent background.
            int backgroundColor = styledAttributes.getColor(R.styleable.HomeCardView_cardColor, 0);
            setBackgroundColor(backgroundColor);

            // The attribute is stored as an enum ordinal and mapped back through values(), so the
            // XML values must follow WidgetColor's declaration order, and an index outside that
            // range throws. Without the attribute, Dark is used.
            int textColorIndex = styledAttributes.getInt(
                    R.styleable.HomeCardView_widgetTextColor, ILDWidget.WidgetColor.Dark.ordinal());
            textColor = ILDWidget.WidgetColor.values()[textColorIndex];
            cta.setTextClassColor(textColor);
            cta.setTextClass(ILDTextWidget.TextClass.CTA);
            title.setTextClassColor(textColor);

            CharSequence ctaText = styledAttributes.getText(R.styleable.HomeCardView_ctaText);
            CharSequence titleText = styledAttributes.getText(R.styleable.HomeCardView_titleText);
            cta.setText(ctaText);
            title.setText(titleText);

            // get end image
            int mainImageDrawableRes = styledAttributes.getResourceId(R.styleable.HomeCardView_mainImage, 0);
            // The resource id is 0 when the attribute is absent.
            mainImage.setImageResource(mainImageDrawableRes);

            styledAttributes.recycle();
        }

        bannerViewManager.bind(this, this);

        // Clickable and focusable so that the whole card takes taps and focus.
        this.setClickable(true);
        this.setFocusable(true);
        this.clicks = RxView.clicks(this).share();
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }

    public void setTitle(int res) {
        title.setText(res);
    }

    public void setCta(String ctaString) {
        cta.setText(ctaString);
    }

    public void setImageResource(int image) {
        mainImage.setImageResource(image);
    }

    public Observable<Unit> getClickedAsObservable() {
        return clicks;
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {
        // tint the CTA's compound drawables with the text color
        Drawable[] endDrawables = cta.getCompoundDrawablesRelative();
        // getCompoundDrawablesRelative returns the start, top, end and bottom slots, so icons on
        // all four sides are tinted; empty slots are null and skipped.
        for (Drawable endDrawable : endDrawables) {
            if (endDrawable != null) {
                endDrawable.setColorFilter(
                        new PorterDuffColorFilter(
                                ContextCompat.getColor(getContext(), uiConfig.getColor(textColor)),
                                PorterDuff.Mode.SRC_IN
                        ));
            }
        }

        cta.applyStyling(uiConfig);
        title.applyStyling(uiConfig);
    }

    @Override
    public void setWidgetState(@NonNull State state) {

    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public int getOrientation() {
        // 0 is the value of LinearLayout.HORIZONTAL, and any caller gets it whatever orientation
        // the layout uses.
        return 0;
    }

    @Override
    public boolean getShouldUseColorList() {
        return false;
    }

    @Override
    public void setShouldUseColorList(boolean shouldCascade) {

    }

    @Override
    public boolean getShouldUseStateList() {
        return false;
    }

    @Override
    public void setShouldUseStateList(boolean shouldUseStateList) {

    }
}
