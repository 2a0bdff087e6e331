/*
 * Holds the style and behaviour for one piece of replaced or attributed text, read by
 * StringReplacementUtils.setSpan. The Builder collects options, and build copies them into a new
 * instance, resolving the color once through the IUiConfig. Font and size are not stored. They are
 * looked up from the IUiConfig on each call, using the current text class and style. So
 * setTextClass and setTextStyle, which the transformation method uses to fill defaults, change the
 * font and size of any span made afterwards.
 */
package com.allelin.common.util.stringreplacement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

/**
 * This is the attribute object that is being used to attribute/set style for a
 * specific string. For example if we have a string that contains Terms and
 * condition and we want to click and openTermsAndCondition the T&C then we need to use this class.
 */
public class TextAttributeSet {
    public static final String EXTRA_TEXT_COLOR_RESID = "text_color_resource_id";
    public static final String EXTRA_SIZE_DP = "text_size_in_dp";
    public static final String EXTRA_URL = "url_extra";

    /**
     * Marks that no mutable superscript is wanted; setSpan compares against it exactly.
     */
    public static final float INVALID_MUTABLE_SUPERSCRIPT = -1f;

    private IUiConfig uiConfig;
    private Context context;

    /**
     * Stays 0 unless a text class color is given, and setSpan treats 0 as no color.
     */
    private int color;
    private String url;

    private ILDTextWidget.TextClass textClass;
    private ILDTextWidget.TextStyle textStyle;

    private View.OnClickListener clickListener;
    private boolean isUnderline = false;
    private boolean isSuperscript = false;
    private boolean isSubscript = false;
    private boolean isStrikethrough = false;
    /**
     * Starts at the -1 marker, so a set built without a percentage adds no mutable superscript
     * span.
     */
    private float mutableSuperscriptPercentage = INVALID_MUTABLE_SUPERSCRIPT;

    /**
     * Attribute builder helper class.
     */
    public static class Builder {
        private Context context;
        private IUiConfig config;
        private ILDTextWidget.TextClass textClass;
        private ILDTextWidget.TextStyle textClassStyle;
        private ILDWidget.WidgetColor textClassColor;
        private View.OnClickListener clickListener;
        private String url;
        private boolean isUnderline = false;
        private boolean isSuperscript = false;
        private boolean isSubscript = false;
        private boolean isStrikethrough = false;
        private float mutableSuperscriptPercentage = INVALID_MUTABLE_SUPERSCRIPT;
        
        /**
         * The context is only passed on to the built set, where getFont needs it. The config is
         * needed for any color, font or size lookup.
         */
        public Builder(Context context, IUiConfig config) {
            this.context = context;
            this.config = config;
        }

        public Builder setTextClass(ILDTextWidget.TextClass textClass){
            this.textClass = textClass;
            return this;
        }

        public Builder setTextClassColor(ILDWidget.WidgetColor textClassColor) {
            this.textClassColor = textClassColor;
            return this;
        }

        public Builder setTextStyle(ILDTextWidget.TextStyle textClassStyle) {
            this.textClassStyle = textClassStyle;
            return this;
        }

        public Builder click(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * The boxed Boolean is unboxed into a boolean field, so passing null throws
         * NullPointerException; the same holds for the three setters below.
         */
        public Builder setIsUnderline(Boolean isUnderline){
            this.isUnderline = isUnderline;
            return this;
        }

        public Builder setIsSuperscript(Boolean isSuperscript) {
            this.isSuperscript = isSuperscript;
            return this;
        }

        public Builder setIsSubscript(Boolean isSubscript) {
            this.isSubscript = isSubscript;
            return this;
        }

        public Builder setIsStrikethrough(Boolean isStrikethrough) {
            this.isStrikethrough = isStrikethrough;
            return this;
        }

        /**
         * Any value other than -1 turns on the mutable superscript span.
         */
        public Builder setMutableSuperscriptPercentage(float mutableSuperscriptPercentage) {
            this.mutableSuperscriptPercentage = mutableSuperscriptPercentage;
            return this;
        }

        /**
         * Method will return a build attribute set
         */
        public TextAttributeSet build() {
            // Makes a new set from the builder's current values; the builder can be changed and
            // built again afterwards.
            return new TextAttributeSet(this, context);
        }
    }

    /**
     * Constructor to build attribute set
     *
     * @param builder
     * @param context auto passed, required for Typeface font.
     */
    @SuppressWarnings("ResourceType")
    public TextAttributeSet(Builder builder, Context context) {
        // The config is kept for later lookups by getFont and getDimenResId.
        this.uiConfig = builder.config;
        this.context = context;
        
        // The color is resolved only here, so changing the text class later does not change it.
        if (builder.textClassColor != null) {
            color = uiConfig.getColor(builder.textClassColor);
        }

        textClass = builder.textClass;
        textStyle = builder.textClassStyle;
        clickListener = builder.clickListener;
        isUnderline = builder.isUnderline;
        isSuperscript = builder.isSuperscript;
        isSubscript = builder.isSubscript;
        isStrikethrough = builder.isStrikethrough;
        mutableSuperscriptPercentage = builder.mutableSuperscriptPercentage;
    }
    
    /**
     * Returns null unless both text class and style are set. Otherwise the font resource from
     * uiConfig is loaded through ResourcesCompat on every call.
     */
    public Typeface getFont() {
        if (textClass != null && textStyle != null) {
            int font = uiConfig.getTextFont(textClass, textStyle);
            return ResourcesCompat.getFont(context, font);
        }
        
        return null;
    }

    /**
     * Returns what uiConfig.getColor gave at construction, or 0 if no color was given.
     */
    public int getColorResId() {
        return color;
    }
    /**
     * Returns 0 when no text class is set, which setSpan reads as no size. Otherwise it returns
     * uiConfig.getTextSize for the current class.
     */
    public int getDimenResId() {
        if (textClass != null) {
            return uiConfig.getTextSize(textClass);
        }
    
        return 0;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Also changes what getFont and getDimenResId return from then on.
     */
    public void setTextClass(ILDTextWidget.TextClass textClass) {
        this.textClass = textClass;
    }

    public ILDTextWidget.TextClass getTextClass() {
        return this.textClass;
    }

    public ILDTextWidget.TextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(ILDTextWidget.TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    /**
     * helper method to get underline style.
     *
     * @return true if need to underline text else false.
     */
    public boolean isUnderline() {
        return isUnderline;
    }

    public boolean isSuperscrpt() {
        return isSuperscript;
    }

    public boolean isSubscript() {
        return isSubscript;
    }

    public boolean isStrikethrough() {
        return isStrikethrough;
    }

    /**
     * Returns -1 unless a percentage was given to the builder.
     */
    public float getMutableSuperscriptPercentage() {
        return mutableSuperscriptPercentage;
    }
}
