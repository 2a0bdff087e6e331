/*
 * Builds an edit text whose look comes from style sets and a UI config, and exposes its text and
 * focus as Rx streams. init reads the market, discount and hard-discount style references from the
 * layout into separate StyleSet objects, builds the default set from the view's own attributes,
 * then binds the view to the shared banner view manager. updateFromStyleSet keeps the border and
 * input class that applyStyling later uses to pick a background. An error flag set through
 * setError becomes an extra drawable state, so state-aware backgrounds can change while the field
 * is in error.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.IErrorable;
import com.allelin.common.ui.widget.interfaces.ILDInputWidget;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.pcxcore.LDAccessibilityUtil;

import io.reactivex.Observable;

public class LDEditText extends AppCompatEditText implements ILDInputWidget, IErrorable<Boolean> {

    /**
     * Assigned by a field initializer, which runs after the superclass constructor and before
     * init, so init can bind to it.
     */
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    /**
     * When true, back and enter keys seen before the keyboard clear focus instead of reaching the
     * keyboard.
     */
    private boolean loseFocusOnKeyboardDismiss = false;

    /**
     * A single shared focus stream created at the end of init; getFocusChanged,
     * getFocusChangedAsObservable and getTextHasChangedAsObservable all hand out or build on this
     * one instance.
     */
    private Observable<Boolean> focusChanged;

    /**
     * Input class that applyStyling uses to choose a background resource when the config supplies
     * no drawable; set by setType or by updateFromStyleSet.
     */
    private InputClass _type;

    /**
     * The override sets stay null unless the layout references a matching style; the default set
     * is the only one init always fills.
     */
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    private Border border;

    private boolean isOptional = false;
    /**
     * Boxed so setError can accept null, which onCreateDrawableState treats as not in error.
     */
    private Boolean _error = false;

    /**
     * Each constructor calls init after super, so the field initializers above have already run.
     */
    public LDEditText(final Context context) {
        super(context);
        init(context, null);
    }

    public LDEditText(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LDEditText(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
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

    @Override
    public void setWidgetState(@NonNull ILDWidget.State state) { }

    public Observable<Boolean> getFocusChanged() {
        return focusChanged;
    }

    public Border getBorder() { return border; }
    public void setBorder(Border border) { this.border = border; }

    private void init(final Context context, @Nullable final AttributeSet attrs) {

        // The dependency injection step is skipped in the layout editor preview.
        if (!isInEditMode()) {
            LDApp.getAppComponent().inject(this);
        }

        if (attrs != null) {
            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            // Each style attribute holds a style resource id; that style is read against the same
            // styleable into its own TypedArray and recycled right after parsing. The -1 default
            // is never used because hasValue is checked first.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LDEditText);

            if (a.hasValue(R.styleable.LDEditText_marketStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDEditText_marketStyle, -1), R.styleable.LDEditText);
                marketStyleSet = StyleSet.fromEditTextStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDEditText_discountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDEditText_discountStyle, -1), R.styleable.LDEditText);
                discountStyleSet = StyleSet.fromEditTextStyleArray(aa, false);
                aa.recycle();
            }

            if (a.hasValue(R.styleable.LDEditText_hardDiscountStyle)) {
                TypedArray aa = context.obtainStyledAttributes(a.getResourceId(R.styleable.LDEditText_hardDiscountStyle, -1), R.styleable.LDEditText);
                hardDiscountStyleSet = StyleSet.fromEditTextStyleArray(aa, false);
                aa.recycle();
            }

            // The default set comes from the attributes written on the view itself and passes true
            // as the second argument, unlike the three override sets.
            defaultStyleSet = StyleSet.fromEditTextStyleArray(a, true);

            a.recycle();
        } else {
            // Views built in code have no attributes, so a predefined default style is used.
            defaultStyleSet = StyleSet.getDefaultEditTextStyle();
        }

        bannerViewManager.bind(this, this);

        // share lets every subscriber reuse one focus listener rather than each attaching its own.
        focusChanged = RxView.focusChanges(this).share();
    }

    @Override
    public void applyStyling(@NonNull IUiConfig uiConfig) {
        applyStyleSet(uiConfig);

        // A drawable the config builds for the current border wins; otherwise the background
        // resource is looked up by input class.
        Drawable drawable = uiConfig.getInputBackgroundDrawable(this, getContext(), border);
        if (drawable != null) {
            setBackgroundDrawable(drawable);
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), uiConfig.getInputBackground(_type)));
        }
        setTypeface(ResourcesCompat.getFont(getContext(), uiConfig.getTextFont(null, ILDTextWidget.TextStyle.Regular)));

        // getDimension already returns pixels, so the size is set in pixel units to avoid a second
        // scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(uiConfig.getTextSize(ILDTextWidget.TextClass.Input1)));
    }

    /**
     * Null fields in the style set leave the current value unchanged, so several sets can be
     * layered.
     */
    @Override
    public void updateFromStyleSet(@NonNull StyleSet styleSet) {
        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }

        if (styleSet.getWidgetInputClass() != null) {
            _type = styleSet.getWidgetInputClass();
        }
    }

    /**
     * This runs before the keyboard handles the key, so a back press that would hide the keyboard
     * is seen here; returning true consumes it.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && loseFocusOnKeyboardDismiss) {
            clearFocus();
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * textChanges emits the current text on subscribe; skip(1) drops that and startWith(false)
     * supplies a starting value instead. Each call builds a new text stream.
     */
    public Observable<Boolean> getTextHasChangedAsObservable() {
        Observable<Boolean> textChanged = RxTextView.textChanges(this)
                .skip(1)
                .map(change -> true)
                .startWith(false);

        // focusChanges emits the current focus state on subscribe. That first value is skipped,
        // so only a later loss of focus counts.
        Observable<Boolean> focusLost = focusChanged
                .skip(1)
                .filter(hasFocus -> !hasFocus)
                .map(hasFocus -> true)
                .startWith(false);

        // combineLatest waits for both streams, and the startWith values make it emit false at
        // once. Neither stream emits false after its first value, so the result turns true on the
        // first edit or focus loss and stays true; typing one character emits true, and later
        // focus changes keep it true.
        return Observable.combineLatest(textChanged, focusLost, (textChangeResult, focusLostResult) -> textChangeResult || focusLostResult);
    }

    /**
     * A new stream on each call; it emits the current text first, then every change.
     */
    public Observable<CharSequence> getTextChangesObservable() {
        return RxTextView.textChanges(this);
    }

    public Observable<Boolean> getFocusChangedAsObservable() {
        return focusChanged;
    }

    public void setIsOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // Observable.just emits synchronously on subscribe, so the superclass setter still runs
        // before this method returns.
        if (isOptional) {
            Observable.just(contentDescription).subscribe(o -> super.setContentDescription(o));
        } else {
            super.setContentDescription(contentDescription);
        }
    }

    @Override
    public InputClass getType() {
        return this._type;
    }

    @Override
    public void setType(InputClass _type) {
        this._type = _type;
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asking for one extra slot leaves room for the error state that mergeDrawableStates adds
        // below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (_error != null && _error) {
            mergeDrawableStates(drawableState, new int[] { R.attr.state_error });
        }

        return drawableState;
    }

    @Override
    public void setError(Boolean error) {
        // refreshDrawableState makes the view rebuild its state through onCreateDrawableState, so
        // backgrounds react to the new flag at once.
        _error = error;
        refreshDrawableState();
    }

    @Override
    public boolean isErrored() {
        return _error;
    }
}
