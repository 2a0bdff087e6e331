/*
 * A themed checkbox that builds a default style set and optional market, discount and
 * hard-discount overlays from XML, then registers with the banner view manager for styling.
 * applyStyling sets the button tint from the config, and sets typeface, text colour and text size
 * from the textClass, textColor and textStyle fields. updateFromStyleSet overwrites those fields.
 * An error flag adds a state_error drawable state. Touches on a ClickableSpan in the label run
 * that span instead of toggling the box.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.IErrorable;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

public class LDCheckBox extends AppCompatCheckBox implements ILDWidget, IErrorable<Boolean> {

    /**
     * Field initializers run before the constructor body, so this is set before init calls bind.
     */
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    Observable<Boolean> checkChangedAsObservable;
    /**
     * These defaults apply until a style set supplies non-null values through updateFromStyleSet.
     */
    ILDTextWidget.TextClass textClass = ILDTextWidget.TextClass.Body1;
    WidgetColor textColor = WidgetColor.Dark;
    ILDTextWidget.TextStyle textStyle = ILDTextWidget.TextStyle.Regular;

    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    /**
     * Nothing in this class assigns snsStyleSet, so getSnsStyleSet returns null.
     */
    private StyleSet snsStyleSet;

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

    public Observable<Boolean> getCheckChangedAsObservable() {
        return checkChangedAsObservable;
    }

    /**
     * Read by onCreateDrawableState to add the error state.
     */
    private boolean _error = false;


    public LDCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public LDCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void setColors(IUiConfig config) {
        CompoundButtonCompat.setButtonTintList(LDCheckBox.this, config.getControlWidgetColorStates(getContext()));
    }

    /**
     * Without attrs, only the built-in default style is used. With attrs, each overlay style is
     * read from a referenced style resource using the same LDCheckBox styleable, and the default
     * set comes from the view's own attributes (flag true). bind runs last, so all style sets
     * exist before the manager can use them.
     */
    private void init(Context context, AttributeSet attrs) {
        LDApp.getAppComponent().inject(this);

        TypedArray typedArray;
        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDCheckBox);

            // The overlay is read only when the attribute is present. The -1 fallback applies only
            // if the value is not a resource reference.
            if (typedArray.hasValue(R.styleable.LDCheckBox_marketStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDCheckBox_marketStyle, -1), R.styleable.LDCheckBox);
                marketStyleSet = StyleSet.fromCheckboxStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }
            if (typedArray.hasValue(R.styleable.LDCheckBox_discountStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDCheckBox_discountStyle, -1), R.styleable.LDCheckBox);
                discountStyleSet = StyleSet.fromCheckboxStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }
            if (typedArray.hasValue(R.styleable.LDCheckBox_hardDiscountStyle)) {
                TypedArray overlayAttr = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDCheckBox_hardDiscountStyle, -1), R.styleable.LDCheckBox);
                hardDiscountStyleSet = StyleSet.fromCheckboxStyleArray(overlayAttr, false);
                overlayAttr.recycle();
            }

            defaultStyleSet = StyleSet.fromCheckboxStyleArray(typedArray, true);
            typedArray.recycle();
        } else {
            defaultStyleSet = StyleSet.getDefaultCheckboxStyle();
        }

        applyBorder(LDCheckBox.this, attrs);
        // share() lets subscribers reuse one listener. A subscriber that joins while another is
        // active does not get the initial checked value that checkedChanges emits on subscribe.
        checkChangedAsObservable = RxCompoundButton.checkedChanges(this).share();

        bannerViewManager.bind(this, this);
    }


    /**
     * Maps the touch point to a character offset (line from y, then offset from x) and collects
     * the ClickableSpans there. DOWN is consumed so the matching UP arrives here, and UP runs the
     * first span and clears the selection. Every other action, and any touch that is not on a
     * span, goes to the normal checkbox handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan[] clickableSpans = null;

        Spannable spannable = null;
        if (getText() instanceof Spannable) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            spannable = (Spannable) getText();
            Layout layout = getLayout();

            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
        }

        // If any ClickableSpans exist, perform action
        if ((spannable != null) && (clickableSpans != null) && (clickableSpans.length > 0)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    clickableSpans[0].onClick(this);
                    Selection.removeSelection(spannable);
                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void applyStyling(IUiConfig config) {
        setColors(config);
        applyStyleSet(config);

        // The text settings use whichever textClass, textStyle and textColor are current after
        // applyStyleSet has run.
        setTypeface(ResourcesCompat.getFont(getContext(), config.getTextFont(textClass, textStyle)));
        setTextColor(ContextCompat.getColor(getContext(), config.getColor(textColor)));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(config.getTextSize(textClass)));
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // Only non-null values replace the current ones, so a style set can change one text
        // property and leave the others as they are.
        ILDTextWidget.TextClass textClass = styleSet.getWidgetTextClass();
        if (textClass != null) {
            this.textClass = styleSet.getWidgetTextClass();
        }
        WidgetColor textColor = styleSet.getWidgetTextColor();
        if (textColor != null) {
            this.textColor = styleSet.getWidgetTextColor();
        }
        ILDTextWidget.TextStyle textStyle = styleSet.getWidgetTextStyle();
        if (textStyle != null) {
            this.textStyle = styleSet.getWidgetTextStyle();
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return this.bannerViewManager;
    }

    @Override
    public void setWidgetState(State state) {
    }


    /**
     * Unlike getCheckChangedAsObservable, each call returns a new, unshared observable.
     */
    public Observable<Boolean> checkChangedAsObservable() {
        return RxCompoundButton.checkedChanges(this);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // + 1 to make room for the error state
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (_error == true) {
            mergeDrawableStates(drawableState, new int[] {R.attr.state_error});
        }

        return drawableState;
    }

    @Override
    public void setError(Boolean error) {
        // A null error counts as an error, as in TermsAndConditionsCheckbox.
        _error = error == null || error;
    }

    @Override
    public boolean isErrored() {
        return _error;
    }
}
