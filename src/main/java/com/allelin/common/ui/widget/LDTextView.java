/*
 * A text view whose look is driven by style sets and a UI config. Construction reads a default
 * style set and up to four alternate ones from XML attributes, updateFromStyleSet copies any
 * non-null values from a set into the fields, and applyStyling turns those fields into colour,
 * typeface, size, casing and background through the config. Text passes through an
 * LDTransformationMethod installed at init for bullets, caps and strikethrough. String
 * replacements are kept so a touch can be hit-tested against the clickable spans they produce and
 * the matching listener fired on release, while the widget state picks the text colour from the
 * map that applyStyling fills.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.TransformationMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.textwatchers.LDTransformationMethod;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.LDAccessibilityUtil;

import java.util.HashMap;

public class LDTextView extends AppCompatTextView implements ILDTextWidget {
    /**
     * True only for views made by Builder through the private constructor.
     */
    private boolean _fromBuilder = false;

    private TextClass textClass;
    private TextStyle textStyle;
    private WidgetColor textClassColor;
    private Border border;
    private ILDWidget.State textState;
    /**
     * Starts as None; applyStyling asks the config for a casing only when this field is null.
     */
    private StringUtils.Casing casing = StringUtils.Casing.None;
    private boolean disableUiConfig;
    private StringReplacementUtils.StringReplacement[] stringReplacements;
    /**
     * Text colour resource ids keyed by widget state, filled by applyStyling from the config and
     * read by setWidgetState; null until styling has run.
     */
    private HashMap<ILDWidget.State, Integer> colorResources;

    private WidgetColor widgetBackground;

    private boolean shouldUseColorList = false;
    private boolean shouldUseStateList = false;

    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;
    /**
     * A field initialiser runs after the superclass constructor but before the constructor body,
     * so this is already set when init binds the view.
     */
    LDBannerViewManager<LDTextView, LDTextView> bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    @Override
    public TextClass getTextClass() {
        return textClass;
    }

    public ILDWidget.State getTextState() {
        return textState;
    }

    public void setTextState(ILDWidget.State state) {
        textState = state;
    }


    @Override
    public void setTextClass(TextClass tc) {
        textClass = tc;
    }

    @Override
    public TextStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public WidgetColor getTextClassColor() {
        return textClassColor;
    }

    public WidgetColor getWidgetBackground() {
        return widgetBackground;
    }

    public Border getBorder() {
        return border;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public boolean isDisableUiConfig() {
        return disableUiConfig;
    }

    public void setDisableUiConfig(boolean disableUiConfig) {
        this.disableUiConfig = disableUiConfig;
    }

    @Override
    public StringUtils.Casing getCasing() {
        return casing;
    }

    @Override
    public void setCasing(StringUtils.Casing c) {
        casing = c;
    }

    @Override
    public void setShouldUseColorList(boolean shouldUseColorList) {
        this.shouldUseColorList = shouldUseColorList;
    }

    @Override
    public void setShouldUseStateList(boolean shouldUseStateList) {
        this.shouldUseStateList = shouldUseStateList;
    }

    @Override
    public StringReplacementUtils.StringReplacement[] getStringReplacements() {
        return stringReplacements;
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
     * Staged builder: each interface exposes only the next step, so class, style and colour must
     * be given in that order before build can be called.
     */
    public static class Builder {
        public interface ClassStep {
            StyleStep withClass(TextClass tc);
        }

        public interface StyleStep {
            ColorStep withStyle(TextStyle ts);
        }

        public interface ColorStep {
            BuildableStep withColor(WidgetColor wc);
        }

        public interface BuildableStep {
            LDTextView build();
        }

        /**
         * One object implements every stage and returns itself from each, collecting values until
         * build.
         */
        private static class Steps implements ClassStep, StyleStep, ColorStep, BuildableStep {
            private Context _context;
            private TextClass _textClass;
            private TextStyle _textClassStyle;
            private WidgetColor _textClassColor;
            private boolean _drawStrikethrough;

            private Steps(Context context) {
                _context = context;
            }

            @Override
            public StyleStep withClass(TextClass tc) {
                _textClass = tc;
                return this;
            }

            @Override
            public ColorStep withStyle(TextStyle ts) {
                _textClassStyle = ts;
                return this;
            }

            @Override
            public BuildableStep withColor(WidgetColor wc) {
                _textClassColor = wc;
                return this;
            }

            @Override
            public LDTextView build() {
                // The private constructor skips init, so init runs first with null attributes and
                // sets defaultStyleSet to the default text view style; the style and colour are
                // then stored in it.
                LDTextView t = new LDTextView(_context, true);
                t.init(_context, null);
                // setTextClass writes the field directly, while the style and colour below also go
                // into defaultStyleSet, which init has just created.
                t.setTextClass(_textClass);
                t.setTextStyle(_textClassStyle);
                t.setTextClassColor(_textClassColor);

                return t;
            }
        }

        /**
         * Returns the first stage, so withClass is the only call available.
         */
        public ClassStep create(Context context) {
            return new Steps(context);
        }
    }

    private LDTextView(Context context) {
        this(context, false);

        init(context, null);
    }


    public LDTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Calls only the one-argument superclass constructor and sets the state to None; attribute
     * parsing and the transformation method are left to init, which Builder.build runs next.
     */
    private LDTextView(Context context, boolean fromBuilder) {
        super(context);

        _fromBuilder = fromBuilder;
        textState = State.None;
    }

    /**
     * Reads the custom XML attributes, builds the style sets and installs the transformation
     * method; runs once per instance, right after the superclass is constructed.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        boolean bulletPoints = false;
        boolean allCaps = true;
        boolean strikeThrough = false;
        boolean useAutoFill = false;
        // Autofill exclusion needs API 26 (O), so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            useAutoFill = true;
        }

        // Disable Auto-Fill functionality
        if (useAutoFill) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        if (attrs != null) {
            // Accessibility setup is applied only when the view is inflated with attributes.
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            TypedArray textViewStyle = context.obtainStyledAttributes(attrs, R.styleable.LDTextView);

            bulletPoints = textViewStyle.getBoolean(R.styleable.LDTextView_hasBulletPoints, false);
            // Capitalisation stays on unless the layout sets useAllCaps to false; with no
            // attributes at all the local default true also holds.
            allCaps = textViewStyle.getBoolean(R.styleable.LDTextView_useAllCaps, true);
            strikeThrough = textViewStyle.getBoolean(R.styleable.LDTextView_applyStrikeThrough, false);

            // Each alternate style attribute names a style resource, which is read against the
            // same LDTextView styleable and parsed with the flag false, while the view's own
            // attributes use true below. An absent attribute leaves its set null.
            if (textViewStyle.hasValue(R.styleable.LDTextView_marketStyle)) {
                TypedArray marketStyle = context.obtainStyledAttributes(textViewStyle.getResourceId(R.styleable.LDTextView_marketStyle, -1), R.styleable.LDTextView);
                marketStyleSet = StyleSet.fromTextViewStyleArray(marketStyle, false);
                marketStyle.recycle();
            }
            if (textViewStyle.hasValue(R.styleable.LDTextView_snsStyle)) {
                TypedArray snsStyle = context.obtainStyledAttributes(textViewStyle.getResourceId(R.styleable.LDTextView_snsStyle, -1), R.styleable.LDTextView);
                snsStyleSet = StyleSet.fromTextViewStyleArray(snsStyle, false);
                snsStyle.recycle();
            }
            if (textViewStyle.hasValue(R.styleable.LDTextView_discountStyle)) {
                TypedArray discountStyle = context.obtainStyledAttributes(textViewStyle.getResourceId(R.styleable.LDTextView_discountStyle, -1), R.styleable.LDTextView);
                discountStyleSet = StyleSet.fromTextViewStyleArray(discountStyle, false);
                discountStyle.recycle();
            }
            if (textViewStyle.hasValue(R.styleable.LDTextView_hardDiscountStyle)) {
                TypedArray hardDiscountStyle = context.obtainStyledAttributes(textViewStyle.getResourceId(R.styleable.LDTextView_hardDiscountStyle, -1), R.styleable.LDTextView);
                hardDiscountStyleSet = StyleSet.fromTextViewStyleArray(hardDiscountStyle, false);
                hardDiscountStyle.recycle();
            }
            // Parsed from the view's own attributes, so defaultStyleSet is always non-null once
            // init returns.
            defaultStyleSet = StyleSet.fromTextViewStyleArray(textViewStyle, true);

            textViewStyle.recycle();
        } else {
            // Without attributes, as on the Builder path, the stock text view style becomes the
            // default.
            defaultStyleSet = StyleSet.getDefaultTextViewStyle();
        }

        bannerViewManager.bind(this, this);

        // Installed last with the flags read above; the bullet setters reach it later only while
        // it is still the active transformation method.
        setTransformationMethod(new LDTransformationMethod(this, bulletPoints, allCaps, strikeThrough));

    }

    /**
     * Stores the state and takes its colour from colorResources; before applyStyling has filled
     * the map, or when the state has no entry, the text falls back to R.color.black.
     */
    @Override
    public void setWidgetState(ILDWidget.State state) {
        textState = state;

        if (colorResources != null && colorResources.containsKey(textState)) {
            setTextColor(ContextCompat.getColor(getContext(), colorResources.get(textState)));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Claims the gesture on ACTION_DOWN when it starts over a replacement's clickable span, so the
     * matching ACTION_UP is delivered here; on ACTION_UP the span's listener fires and normal
     * TextView handling still runs. Raw screen coordinates are used because the span bounds are
     * computed in screen space.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();

        //Organize states like Android Api does
        //if we are touching down, we want to track if where that down initializes is over a click span
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPositionOverClickSpan(x, y) != null) {
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            View.OnClickListener listener = isPositionOverClickSpan(x, y);
            if (listener != null) {
                listener.onClick(this);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Takes in a x,y coordinate and checks our string to see if we can find a clickable span there
     * @param x raw screen x coordinate
     * @param y raw screen y coordinate
     * @return onClickListener for that click span
     */
    private View.OnClickListener isPositionOverClickSpan(float x, float y) {
        if (stringReplacements == null) {
            return null;
        }

        // Rebuilds the spanned text by applying the replacements to the current text, since only
        // that result carries the ClickableSpan objects to measure.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());
        stringBuilder = StringReplacementUtils.replaceText(getContext(), stringBuilder, stringReplacements);
        // Only replacements with a click listener are checked, and a span is tested only when its
        // text equals the replacement string, so identical strings resolve to the first matching
        // replacement in array order.
        for (StringReplacementUtils.StringReplacement replacement : stringReplacements) {
            if (replacement.getAttributeSet() != null && replacement.getAttributeSet().getOnClickListener() != null) {
                Rect spanRect = new Rect();
                Layout layout = getLayout();
                ClickableSpan[] spans = stringBuilder.getSpans(0, stringBuilder.toString().length(), ClickableSpan.class);
                for (ClickableSpan span : spans) {
                    int start = stringBuilder.getSpanStart(span);
                    int end = stringBuilder.getSpanEnd(span);
                    String spanString = stringBuilder.toString().substring(start, end);
                    if (!spanString.equals(replacement.getReplacement())) {
                        //this is not it
                        continue;
                    }

                    // Horizontal offsets of the span's start and end within the layout, in
                    // view-local pixels before padding.
                    double left = layout.getPrimaryHorizontal(start);
                    double right = layout.getSecondaryHorizontal(end);
                    int startLine = layout.getLineForOffset(start);
                    int endLine = layout.getLineForOffset(end);
                    boolean multiline = startLine != endLine;

                    // Line bounds give the vertical extent; they are then shifted by the view's
                    // screen y plus its top compound padding to reach screen space.
                    layout.getLineBounds(startLine, spanRect);

                    int[] textViewLocation = new int[]{0, 0};
                    this.getLocationOnScreen(textViewLocation);

                    double yStart = textViewLocation[1] + this.getCompoundPaddingTop();
                    spanRect.top += yStart;
                    spanRect.bottom += yStart;

                    boolean chooseStart = true;
                    // A span broken across lines is tested on one line only: the start line when
                    // its top is farther from the screen top than its bottom is from the screen
                    // bottom, otherwise the end line. E.g. screen height 2000, start line top 1200
                    // and bottom 1250: 1200 > 750, so the start line is used from the span start
                    // to that line's right edge.
                    if (multiline) {
                        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                        int screenHeight = dm.heightPixels;
                        int startOffScreen = spanRect.top;
                        int endOffScreen = screenHeight - spanRect.bottom;
                        chooseStart = startOffScreen > endOffScreen;
                        if (chooseStart) {
                            right = layout.getLineRight(startLine);
                        } else {
                            // The end line is measured from its own left edge to the span end.
                            spanRect = new Rect();
                            layout.getLineBounds(endLine, spanRect);
                            spanRect.top += yStart;
                            spanRect.bottom += yStart;
                            left = layout.getLineLeft(endLine);
                        }
                    }

                    // Converts to screen x and sets the width from right minus left. E.g. view at
                    // screen x 100, left padding 16, span from 40 to 120, line bounds starting at
                    // 0: left becomes 156 and right 156 + 80 = 236.
                    spanRect.left += textViewLocation[0] + left + this.getCompoundPaddingLeft();
                    spanRect.right = (int) (spanRect.left + right - left);
                    //if the location of the event is within the span bounds
                    if (spanRect.contains((int) x, (int) y)) {
                        return replacement.getAttributeSet().getOnClickListener();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        if (styleSet.getWidgetTextColor() != null) {
            textClassColor = styleSet.getWidgetTextColor();
        }
        if (styleSet.getWidgetTextClass() != null) {
            textClass = styleSet.getWidgetTextClass();
        }
        if (styleSet.getWidgetTextStyle() != null) {
            textStyle = styleSet.getWidgetTextStyle();
        }
        if (styleSet.getWidgetTextCasing() != null) {
            casing = styleSet.getWidgetTextCasing();
        }
        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }
        if (styleSet.getWidgetDefaultState() != null) {
            textState = styleSet.getWidgetDefaultState();
        }
        if (styleSet.getWidgetBackground() != null) {
            widgetBackground = styleSet.getWidgetBackground();
        }
        if (styleSet.getWidgetTextLineSpacingExtra() != null) {
            setLineSpacing(styleSet.getWidgetTextLineSpacingExtra(), 1);
        }
    }

    @Override
    public void setStringReplacements(StringReplacementUtils.StringReplacement... stringReplacements) {
        this.stringReplacements = stringReplacements;
        setText(getText());
    }

    @Override
    public void setTextClassColor(WidgetColor widgetColor) {
        defaultStyleSet.setWidgetTextColor(widgetColor);
    }

    @Override
    public void setTextStyle(TextStyle style) {
        // Sets the field for immediate use and also records the style in defaultStyleSet.
        textStyle = style;
        defaultStyleSet.setWidgetTextStyle(style);
    }

    @Override
    public WidgetColor getTextColor() {
        return textClassColor;
    }

    @Override
    public void applyStyling(IUiConfig config) {
        if (!disableUiConfig) {
            applyStyleSet(config);
            Context context = getContext();

            applyBorder(this, border, -1);

            colorResources = config.getTextColors(textClass, textClassColor);
            this.setTextColor(ContextCompat.getColor(context, colorResources.get(this.textState)));
            this.setTypeface(ResourcesCompat.getFont(context, config.getTextFont(textClass, textStyle)));
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(config.getTextSize(textClass)));
            // Only a null casing is replaced by the config's; the default None is kept.
            if (casing == null) {
                casing = config.getTextCasing(textClass);
            }
            // Re-sets the text so the view lays it out again with the new settings.
            setText(getText());

            // No background is set when none is configured or it is WidgetColor.None.
            if (widgetBackground != null && widgetBackground != WidgetColor.None) {
                setBackgroundColor(context.getColor(config.getColor(widgetBackground)));
            }
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public boolean getShouldUseStateList() {
        return shouldUseStateList;
    }

    @Override
    public boolean getShouldUseColorList() {
        return shouldUseColorList;
    }

    /**
     * Maps selection to the Selected or None widget state and recolours through setWidgetState;
     * super is not called, so the View's own selected flag is left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        setWidgetState(selected ? ILDWidget.State.Selected : ILDWidget.State.None);
    }


    /**
     * Sets bullet point
     *
     * @param flag show bullet point or not
     */
    public void setBulletPointEnabled(boolean flag) {
        TransformationMethod transformationMethod = getTransformationMethod();
        // Has no effect once another transformation method has replaced the one installed by init.
        if (transformationMethod instanceof LDTransformationMethod) {
            LDTransformationMethod ldTransformationMethod = (LDTransformationMethod) transformationMethod;
            ldTransformationMethod.setBulletPointEnabled(flag);
        }
    }

    /**
     * Sets bullet point gap width
     *
     * @param width gap width
     */
    public void setBulletPointGapWidth(int width) {
        TransformationMethod transformationMethod = getTransformationMethod();
        // Same guard as the bullet toggle; the width is passed to the transformation method
        // unchanged.
        if (transformationMethod instanceof LDTransformationMethod) {
            LDTransformationMethod ldTransformationMethod = (LDTransformationMethod) transformationMethod;
            ldTransformationMethod.setBulletPointGapWidth(width);
        }
    }

}
