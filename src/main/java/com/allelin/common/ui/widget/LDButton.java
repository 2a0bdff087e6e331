/*
 * Themed button whose look comes from style sets and a UI config. Construction reads up to four
 * optional style sets from referenced styles plus a default set from the view's own attributes,
 * installs an LDTransformationMethod, and exposes clicks as a shared observable.
 * updateFromStyleSet copies a set's non-null values into the button's fields, and applyStyling
 * turns those fields into background, drawable tint and text appearance through an IUiConfig. When
 * the centering flag is on, each change of text, compound drawables or size recomputes symmetric
 * padding so that the drawables and the longest text line sit together in the middle. A
 * form-enabled flag adds a custom drawable state.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.market.LoblawsUiConfig;
import com.allelin.common.LDApp;
import com.allelin.common.ui.textwatchers.LDTransformationMethod;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.IFormEnabled;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.pcxcore.LDAccessibilityUtil;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import kotlin.Unit;

public class LDButton extends AppCompatButton implements ILDButton, IFormEnabled {

    private ILDButton.ButtonClass buttonClass;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;
    /**
     * Background and text color start at None, which the setup steps read as no color chosen; the
     * other appearance fields stay null until a style set supplies them.
     */
    private ILDWidget.WidgetColor buttonBackground = ILDWidget.WidgetColor.None;
    private ILDWidget.WidgetColor buttonForeground;
    private ILDWidget.WidgetColor buttonDrawableTint;
    private ILDWidget.WidgetColor buttonTextColor = ILDWidget.WidgetColor.None;
    private ILDTextWidget.TextClass buttonTextClass;
    private ILDTextWidget.TextStyle buttonTextStyle;
    private ILDWidget.Border buttonBorder;
    /**
     * None means no casing chosen yet; setupButtonText then fills it from the config once.
     */
    private StringUtils.Casing buttonTextCasing = StringUtils.Casing.None;
    private Observable<Unit> clickedAsObservable;
    /**
     * Reused by both text measurements, so no Rect is allocated on each padding pass.
     */
    private Rect textBoundsRect;
    private boolean buttonShouldUseColorListForForeground;
    private boolean buttonShouldUseStateListForBackground;


    /**
     * When true, updatePadding recomputes padding to center the drawables and text; otherwise
     * padding is left alone. Only a style set can turn it on.
     */
    boolean centerEverything = false;

    LDBannerViewManager bannerViewManager;
    @Override
    public void setStringReplacements(StringReplacementUtils.StringReplacement... stringReplacements) {

    }

    @Override
    public ILDButton.ButtonClass getButtonClass() {
        return buttonClass;
    }

    /**
     * Starts true, so the form-enabled drawable state is present until setFormEnabled(false) is
     * called.
     */
    private boolean formEnabled = true;
    StringReplacementUtils.StringReplacement[] stringReplacements;

    public LDButton(Context context) {
        super(context);
        // Assigned before init because init ends by binding this button through the manager.
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, null);
    }

    public LDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, attrs);
    }

    public LDButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(context, attrs);
    }

    @Override
    public ILDWidget.WidgetColor getButtonBackground() {
        return buttonBackground;
    }

    @Override
    public ILDWidget.WidgetColor getButtonForeground() {
        return buttonForeground;
    }
    @Override
    public void setButtonShouldUseColorListForForeground(boolean buttonShouldUseColorListForForeground) {
        this.buttonShouldUseColorListForForeground = buttonShouldUseColorListForForeground;
    }
    @Override
    public void setButtonShouldUseStateListForBackground(boolean buttonShouldUseStateListForBackground) {
        this.buttonShouldUseStateListForBackground = buttonShouldUseStateListForBackground;
    }
    /**
     * @return - the color to tint the buttons drawables with
     */
    public ILDWidget.WidgetColor getButtonDrawableTint() {
        return buttonDrawableTint;
    }
    public void setButtonDrawableTint(ILDWidget.WidgetColor buttonDrawableTint) {
        this.buttonDrawableTint = buttonDrawableTint;
    }
    @Override
    public ILDWidget.WidgetColor getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public ILDTextWidget.TextClass getButtonTextClass() {
        return buttonTextClass;
    }

    @Override
    public ILDTextWidget.TextStyle getButtonTextStyle() {
        return buttonTextStyle;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return this.snsStyleSet;
    }

    public ILDWidget.Border getButtonBorder() {
        return this.buttonBorder;
    }

    public void setButtonBorder(ILDWidget.Border buttonBorder) {
        this.buttonBorder = buttonBorder;
    }

    @Override
    public StringUtils.Casing getButtonTextCasing() {
        return buttonTextCasing;
    }

    @Override
    public void setButtonTextCasing(StringUtils.Casing buttonTextCasing) {
        this.buttonTextCasing = buttonTextCasing;
    }

    @Override
    public StyleSet getMarketStyleSet() {
        return this.marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return this.discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return this.hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return this.defaultStyleSet;
    }

    @Override
    public StringReplacementUtils.StringReplacement[] getStringReplacements() {
        return stringReplacements;
    }

    /**
     * Text is split on newlines only, and the longest line is the one that gets measured.
     */
    private static final String DELIMITERS = "\n";
    /**
     * getCompoundDrawables returns left, top, right, bottom in that order, and the indexes below
     * follow it.
     */
    private static final int DRAWABLES_LENGTH = 4;
    private static final int DRAWABLE_LEFT_POSITION = 0;
    private static final int DRAWABLE_TOP_POSITION = 1;
    private static final int DRAWABLE_RIGHT_POSITION = 2;
    private static final int DRAWABLE_BOTTOM_POSITION = 3;

    private void init(Context context, AttributeSet attrs) {
        LDApp.getAppComponent().inject(this);
        // Clears any transformation the superclass constructor installed, so only the
        // LDTransformationMethod set at the end applies. Without attributes, PCO transformation
        // stays off and superscript stays on.
        setTransformationMethod(null);
        boolean ignorePcoTransformation = false;
        boolean superscriptEnabled = true;
        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LDButton);

            //Get values that apply to all StyleSets
            ignorePcoTransformation = a.getBoolean(R.styleable.LDButton_ignorePcoTransformation, false);
            superscriptEnabled = a.getBoolean(R.styleable.LDButton_superscriptEnabled, true);

            //Checks for specific StyleSets
            if (a.hasValue(R.styleable.LDButton_marketStyle)) {
                // Reads the LDButton attributes from the style resource this attribute points at,
                // not from the view's own attributes.
                TypedArray styleAttr = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDButton_marketStyle, -1), R.styleable.LDButton);
                marketStyleSet = StyleSet.fromButtonStyleArray(styleAttr, false);
                styleAttr.recycle();
            }
            if (a.hasValue(R.styleable.LDButton_discountStyle)) {
                TypedArray styleAttr = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDButton_discountStyle, -1), R.styleable.LDButton);
                discountStyleSet = StyleSet.fromButtonStyleArray(styleAttr, false);
                styleAttr.recycle();
            }
            if (a.hasValue(R.styleable.LDButton_hardDiscountStyle)) {
                TypedArray styleAttr = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDButton_hardDiscountStyle, -1), R.styleable.LDButton);
                hardDiscountStyleSet = StyleSet.fromButtonStyleArray(styleAttr, false);
                styleAttr.recycle();
            }
            if (a.hasValue(R.styleable.LDButton_snsStyle)) {
                TypedArray styleAttr = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDButton_snsStyle, -1), R.styleable.LDButton);
                snsStyleSet = StyleSet.fromButtonStyleArray(styleAttr, false);
                styleAttr.recycle();
            }

            //Default style set is read from the view's own attributes
            defaultStyleSet = StyleSet.fromButtonStyleArray(a,true);
            // Each TypedArray is recycled once its values have been copied into a StyleSet.
            a.recycle();
        } else {
            defaultStyleSet = StyleSet.getDefaultButtonStyle();
        }
        // In the layout editor a fixed UI config is applied so the preview shows styling; at
        // runtime styling waits for an explicit applyStyling call.
        if (isInEditMode()) {
            applyStyling(new LoblawsUiConfig());
        }
        // RxView.clicks installs a click listener for each subscription, so share() lets several
        // subscribers use one subscription instead of each replacing the listener.
        clickedAsObservable = RxView.clicks(this).share();
        bannerViewManager.bind(this, this);

        LDTransformationMethod ldTransformationMethod = new LDTransformationMethod(this, ignorePcoTransformation, superscriptEnabled);
        setTransformationMethod(ldTransformationMethod);
    }

    @Override
    public void setWidgetState(ILDWidget.State export_state) {
        LDLog.w("Widget state is not used in LDButton");
    }

    @Override
    public void applyStyling(IUiConfig theUiConfig) {
        // applyStyleSet runs first. The three setup steps that follow read only this button's
        // fields, so anything it updates there appears in the result.
        applyStyleSet(theUiConfig);
        Context context = getContext();
        setupButtonBackground(context, theUiConfig);
        setupButtonForeground(context, theUiConfig);
        setupButtonText(context, theUiConfig);
    }

    @Override
    public void updateFromStyleSet(StyleSet s) {
        //Handle boolean first since they use primitive and can't be chain checked
        if (s.getWidgetShouldUseColorListForForeground() != null) {
            this.buttonShouldUseColorListForForeground = s.getWidgetShouldUseColorListForForeground(); }
        if (s.getWidgetShouldUseStateListForBackground() != null) {
            this.buttonShouldUseStateListForBackground = s.getWidgetShouldUseStateListForBackground(); }
        if (s.getWidgetCenterDrawableAndText() != null) { centerEverything = s.getWidgetCenterDrawableAndText(); }

        // Each value is copied only when the set defines it, so applying several sets in turn
        // layers them, and later non-null values win. Example: a set with only a background
        // changes buttonBackground and keeps the text class and style as they were.
        if (s.getWidgetButtonClass() != null) { this.buttonClass = s.getWidgetButtonClass(); }
        if (s.getWidgetBackground() != null) { this.buttonBackground = s.getWidgetBackground(); }
        if (s.getWidgetForeground() != null) { this.buttonForeground = s.getWidgetForeground(); }
        if (s.getWidgetDrawableTint() != null) { this.buttonDrawableTint = s.getWidgetDrawableTint(); }
        if (s.getWidgetTextColor() != null) { this.buttonTextColor = s.getWidgetTextColor(); }
        if (s.getWidgetTextClass() != null) { this.buttonTextClass = s.getWidgetTextClass(); }
        if (s.getWidgetTextStyle() != null) { this.buttonTextStyle = s.getWidgetTextStyle(); }
        if (s.getWidgetTextCasing() != null) { this.buttonTextCasing = s.getWidgetTextCasing(); }
        if (s.getWidgetBorder() != null) { this.buttonBorder = s.getWidgetBorder(); }


        // The transformation is rebuilt only when the set defines one of its two flags.
        setupTransformationMethod(s);
    }

    private void setupTransformationMethod(StyleSet s) {
        // A missing flag falls back to the default init uses: ignore off, superscript on. Example:
        // a set holding only superscriptEnabled false installs a method with both flags false.
        if(s.getIgnorePcoTransformation() != null || s.getSuperscriptEnabled() != null) {
            boolean ignorePcoTransformation = s.getIgnorePcoTransformation() != null && s.getIgnorePcoTransformation();
            boolean superscriptEnabled = s.getSuperscriptEnabled() == null || s.getSuperscriptEnabled();
            setTransformationMethod(new LDTransformationMethod(this, ignorePcoTransformation, superscriptEnabled));
        }
    }

    private void setupButtonText(Context context, IUiConfig theUiConfig) {

        // TextClass None gets hot pink text at size 100 in scaled pixels, with no config lookup
        // for font, size or casing.
        if (buttonTextClass == ILDTextWidget.TextClass.None) {
            setTextColor(context.getColor(R.color.global_hotpink));
            setTextSize(100f);
        } else {
            //figure out our text color
            int componentTextColor;
            // The text color falls back to the foreground color when no explicit text color is
            // set. Config colors are resource ids, which context.getColor resolves.
            if (buttonTextColor != ILDWidget.WidgetColor.None) {
                componentTextColor = theUiConfig.getColor(buttonTextColor);
            } else {
                componentTextColor = theUiConfig.getColor(buttonForeground);
            }
            setTextColor(context.getColor(componentTextColor));
            setTypeface(ResourcesCompat.getFont(context, theUiConfig.getTextFont(buttonTextClass, buttonTextStyle)));
            // The config returns a dimension resource, which is resolved to pixels and applied as
            // raw px, so it is not scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(theUiConfig.getTextSize(buttonTextClass)));
            // Casing is taken from the config only while it is still None. Once filled it sticks,
            // so a later applyStyling with another config keeps the first casing.
            if (buttonTextCasing == StringUtils.Casing.None) {
                buttonTextCasing = theUiConfig.getTextCasing(buttonTextClass);
            }
        }
    }

    private void setupButtonForeground(Context context, IUiConfig theUiConfig) {
        //Set the drawable tint
        if (buttonShouldUseColorListForForeground) {
            //color state lists
            if (buttonForeground == ILDWidget.WidgetColor.None) {
                //if no state color created use the tint setup by attributes
                setCompoundDrawableTintList(theUiConfig.getDrawableTint(context, buttonDrawableTint).orNull());
            } else {
                ColorStateList drawableTint;
                drawableTint = theUiConfig.getButtonForegroundColorList(context, buttonForeground);
                setCompoundDrawableTintList(drawableTint);
            }
        } else {
            //Non-color-state lists
            //color tinting
            if (buttonDrawableTint != ILDWidget.WidgetColor.None) {
                // Relative drawables follow start and end, which swap sides in right-to-left
                // layouts.
                for (Drawable drawable : getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        drawable.setTint(context.getColor(theUiConfig.getColor(buttonDrawableTint)));
                    }
                }
            } else if (buttonForeground != ILDWidget.WidgetColor.None) {
                for (Drawable drawable : getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        drawable.setTint(context.getColor(theUiConfig.getColor(buttonForeground)));
                    }
                }
            }
        }
    }

    private void setupButtonBackground(Context context, IUiConfig theUiConfig) {
        //setup border
        if (applyBorder(this, buttonBorder, theUiConfig.getButtonBorderColor(context, buttonClass))) {
            //border applied, background stays as is
        } else if (buttonBackground != ILDWidget.WidgetColor.None) {
            // With the flag set, the config supplies a whole background drawable; otherwise a flat
            // ColorDrawable of the resolved color is used.
            if (buttonShouldUseStateListForBackground) {
                setBackground(theUiConfig.getButtonBackgrounds(context, buttonBackground));
            } else {
                int backgroundColor = theUiConfig.getColor(buttonBackground);
                setBackground(new ColorDrawable(context.getColor(backgroundColor)));
            }
        }

        // TileCart replaces any background chosen above, including the border case.
        if (buttonClass == ILDButton.ButtonClass.TileCart) {
            setBackground(theUiConfig.getCartButtonBackgrounds(context));
        }

        if (buttonClass == ILDButton.ButtonClass.Raised) {
            // 4dp is converted to pixels by screen density; at density 2.0 the elevation is 8px.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getResources().getDisplayMetrics());
            ViewCompat.setElevation(this, px);
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(final int left, final int top, final int right, final int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Drawables and text both feed the padding math, so each change re-centers.
        updatePadding();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        updatePadding();
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        updatePadding();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size is passed straight in, not re-read from the measured size.
        updatePadding(w, h);
    }

    private void updatePadding() {
        // Before the first measure both sizes are 0, and the zero-width check then skips the work.
        updatePadding(getMeasuredWidth(), getMeasuredHeight());
    }

    private void updatePadding(final int viewWidth, final int viewHeight) {
        if (!centerEverything) {
            return;
        }

        if (viewWidth == 0) {
            return;
        }

        final Drawable[] drawables = getCompoundDrawables();

        if (drawables.length == 0) {
            return;
        }

        // Guards the fixed index reads below.
        if (drawables.length != DRAWABLES_LENGTH) {
            return;
        }

        final Drawable drawableLeft = drawables[DRAWABLE_LEFT_POSITION];
        final Drawable drawableRight = drawables[DRAWABLE_RIGHT_POSITION];
        final Drawable drawableTop = drawables[DRAWABLE_TOP_POSITION];
        final Drawable drawableBottom = drawables[DRAWABLE_BOTTOM_POSITION];

        final int widthPadding = (getPaddingStart() + getPaddingEnd()) / 2;
        final int heightPadding = (getPaddingTop() + getPaddingBottom()) / 2;

        // Horizontal padding comes from the left and right drawables and the widest line; vertical
        // padding comes from the top and bottom drawables and the text height. Each value is
        // applied equally to both sides.
        final int left = getPaddingForCenteringEverything(
                (drawableLeft != null ? drawableLeft.getIntrinsicWidth() : 0),
                (drawableRight != null ? drawableRight.getIntrinsicWidth() : 0),
                viewWidth,
                getTextWidth());

        final int top = getPaddingForCenteringEverything(
                (drawableTop != null ? drawableTop.getIntrinsicHeight() : 0),
                (drawableBottom != null ? drawableBottom.getIntrinsicHeight() : 0),
                viewHeight,
                getTextHeight());

        // Uses absolute left and right padding, matching the absolute drawables read above.
        setPadding(left, top, left, top);
    }

    private int getPaddingForCenteringEverything(int firstLayout, int lastLayout, int parentSize, int textSize) {
        // With no drawable on this axis the result is 0, which removes the padding on that axis.
        if (firstLayout == 0 && lastLayout == 0) {
            return 0;
        }

        // Four gaps of compound drawable padding are reserved, at least 1px each. Example: width
        // 300, left drawable 24, no right drawable, text 100, drawable padding 8 gives
        // (300-24-0-100-32)/2 = 72 on each side. The result is negative when the content is wider
        // than the view.
        final int numberOfPadding = 4;
        final int padding = Math.max(getCompoundDrawablePadding(), 1);
        final int totalPadding = numberOfPadding * padding;

        return (parentSize - firstLayout - lastLayout - textSize - totalPadding) / 2;
    }

    private int getTextWidth() {
        // Created lazily and shared with getTextHeight.
        if (textBoundsRect == null) {
            textBoundsRect = new Rect();
        }

        Paint textPaint = getPaint();
        // Only the longest line is measured, so multi-line text is centered on that line.
        String text = divideText();
        textPaint.getTextBounds(text, 0, text.length(), textBoundsRect);

        return textBoundsRect.width();
    }

    private int getTextHeight() {
        if (textBoundsRect == null) {
            textBoundsRect = new Rect();
        }

        Paint textPaint = getPaint();
        String text = divideText();
        // Height of the longest line's bounds, not of all lines stacked.
        textPaint.getTextBounds(text, 0, text.length(), textBoundsRect);

        return textBoundsRect.height();
    }

    /**
     * Returns the line with the most characters, uppercased in the app locale when all-caps is
     * active, so it is measured as it is drawn.
     */
    private String divideText() {
        final String textToBreak = getText().toString();
        if (textToBreak.isEmpty()) {
            return "";
        }

        String maxSizeString;
        final List<String> lines = new ArrayList<>();
        // StringTokenizer skips empty tokens, so text made only of newlines leaves no lines and
        // is treated like empty text.
        final StringTokenizer tokenizer = new StringTokenizer(textToBreak, DELIMITERS, false);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            lines.add(token);
        }

        if (lines.isEmpty()) {
            return "";
        }

        if (lines.size() == 1) {
            maxSizeString = lines.get(0);
            if (isAllCapss())
                return maxSizeString.toUpperCase(LocaleUtils.getLocale());
            else
                return maxSizeString;
        }

        maxSizeString = lines.get(0);
        // Compares each following line with the longest so far; because the test is strictly
        // greater, the first of equal-length lines is kept. Example: "Add\nto cart" gives "to
        // cart". Character count can differ from pixel width in proportional fonts.
        for (int i = 0; i < lines.size() - 1; i++) {
            if (lines.get(i + 1).length() > maxSizeString.length()) {
                maxSizeString = lines.get(i + 1);
            }
        }
        if (isAllCapss()) {
            return maxSizeString.toUpperCase(LocaleUtils.getLocale());
        } else {
            return maxSizeString;
        }
}

    private boolean isAllCapss(){
        // Matches by simple class name only. After init the method is an LDTransformationMethod,
        // so this is false unless a method with that exact class name is set later.
        TransformationMethod transformationMethod = getTransformationMethod();
        if (transformationMethod == null)
            return false;
        return transformationMethod.getClass().getSimpleName().equals("AllCapsTransformationMethod");
    }


    /**
     * Standard setter method for changing the form enabled drawable state of this button.
     * <p>
     * Default state is formEnabled
     *
     * @param formEnabled
     */
    @Override
    public void setFormEnabled(Boolean formEnabled) {
        // A null argument throws on unboxing. refreshDrawableState rebuilds the state through
        // onCreateDrawableState, so state-list drawables pick up the change.
        this.formEnabled = formEnabled;
        refreshDrawableState();
    }


    /**
     * Standard getter method for fetching the boolean value of this button's form enabled state.
     */
    @Override
    public boolean isFormEnabled() {
        return formEnabled;
    }

    /**
     * Processes the form state values to be included in the drawable state of the view
     *
     * @param extraSpace - Used to specify how much additional space is necessary to house additional state values
     * @return - the newly incremented drawable state
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the custom state; when the form is disabled, that slot stays
        // unused.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (formEnabled) {
            mergeDrawableStates(drawableState, new int[]{R.attr.state_form_enabled});
        }
        return drawableState;
    }


//setter
    @Override
    public void setButtonClass(ILDButton.ButtonClass exportButtonClass) {
        // Writes only the default style set, not the live field. The button changes once that set
        // goes through updateFromStyleSet and styling is applied again; the setters below behave
        // the same way.
        defaultStyleSet.setWidgetButtonClass(exportButtonClass);
    }

    @Override
    public void setButtonBackground(ILDWidget.WidgetColor exportButtonBackground) {
        defaultStyleSet.setWidgetBackground(exportButtonBackground);
    }

    @Override
    public void setButtonForeground(ILDWidget.WidgetColor exportButtonForeground) {
        defaultStyleSet.setWidgetForeground(exportButtonForeground);
    }

    @Override
    public void setButtonTextColor(ILDWidget.WidgetColor exportButtonTextColor) {
        defaultStyleSet.setWidgetTextColor(exportButtonTextColor);
    }

    @Override
    public void setButtonTextClass(ILDTextWidget.TextClass exportButtonTextClass) {
        defaultStyleSet.setWidgetTextClass(exportButtonTextClass);
    }

    @Override
    public void setButtonTextStyle(ILDTextWidget.TextStyle exportButtonTextStyle) {
        defaultStyleSet.setWidgetTextStyle(exportButtonTextStyle);
    }

    @Override
    public boolean getButtonShouldUseColorListForForeground() {
        return buttonShouldUseColorListForForeground;
    }

    @Override
    public boolean getButtonShouldUseStateListForBackground() {
        return buttonShouldUseStateListForBackground;
    }

    @Override
    public ILDWidget.WidgetColor getTextColor() {
        return this.buttonTextColor;
    }

    /**
     * Returns the same shared stream on every call.
     */
    public Observable<Unit> getClickedAsObservable() { return this.clickedAsObservable; }
}
