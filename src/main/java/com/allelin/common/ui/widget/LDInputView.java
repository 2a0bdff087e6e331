/*
 * A compound text input that joins an LDEditText, a floating hint label, an error label and a row
 * of start drawables inflated from one layout. init inflates the layout, binds the child views
 * with ButterKnife, parses XML attributes into style sets and captures base paddings. Each attach
 * to a window starts Rx subscriptions, ended on detach, that keep the edit text's gravity,
 * paddings and hint visibility in step with its text and the drawable row's width. Callers set
 * hint, error, length limit and text watchers through this wrapper, which forwards them to the
 * edit text and keeps the error label and accessibility text in sync.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.IErrorable;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDInputWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextReplacement;
import com.allelin.pcxcore.LDAccessibilityUtil;
import com.allelin.pcxcore.resourceaccessors.IntResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LDInputView extends ConstraintLayout implements ILDInputWidget, IErrorable<String> {
    /**
     * Assigned by the generated ButterKnife binding during init; these fields are null before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.ld_input_edit_text)
    LDEditText editText;
    @BindView(R.id.ld_input_error)
    LDTextView errorText;
    @BindView(R.id.ld_input_floating_hint)
    LDTextView hint;
    @BindView(R.id.drawable_start_layout)
    ViewGroup drawableStartLayout;
    private String _error;

    /**
     * Tracks watchers added through this view so setTextChangeListener can remove them all later.
     * Watchers added directly on the edit text are not listed here.
     */
    private List<TextWatcher> textWatcherList = new ArrayList<>();
    ILDWidget.Border border;
    /**
     * Left padding of this container, captured once in init. Added to the drawable row's width to
     * get the edit text's right padding.
     */
    private int defaultPaddingLeft;
    private int baseBottomPadding;
    private StyleSet marketStyleSet,discountStyleSet,hardDiscountStyleSet,defaultStyleSet,snsStyleSet;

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

    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    public LDInputView(Context context) {
        super(context);
        init(null);
    }

    public LDInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LDInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every width change of the drawable row resets the edit text's right padding to width
        // plus defaultPaddingLeft. For example, a 48px row and 16px padding give 64px.
        // distinctUntilChanged skips layout passes that keep the same width.
        RxView.layoutChanges(drawableStartLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .map(unit -> drawableStartLayout.getWidth())
                .distinctUntilChanged()
                .doOnNext(width -> {
                    editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), width + defaultPaddingLeft, editText.getPaddingBottom());
                })
                .takeUntil(RxView.detaches(this))
                .subscribe();


        // Empty text centers the field vertically and hides the floating hint. Non-empty text
        // drops the text to the bottom and shows the label, copying the edit text's current hint
        // so it matches even if the hint was set directly on the edit text.
        RxTextView.textChanges(editText).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(charSequence -> {
                    if (charSequence.length() == 0) {
                        editText.setGravity(Gravity.CENTER_VERTICAL);
                        hint.setVisibility(View.GONE);
                    } else {
                        editText.setGravity(Gravity.BOTTOM);
                        hint.setText(editText.getHint());
                        hint.setVisibility(View.VISIBLE);

                    }
                })
                .takeUntil(RxView.detaches(this))
                .subscribe();

        // Base captured once in init(); the extra 4dp is added only while empty, so the padding
        // toggles between base and base plus 4dp instead of growing.
        int defaultBottomPadding = baseBottomPadding;
        // 4dp converted to pixels for this screen. At density 2.0 this is 8px.
        int compactPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getContext().getResources().getDisplayMetrics()));

        Editable text = editText.getText();
        // Applies the empty-state gravity and extra padding at once, without waiting for a text
        // event.
        if (text == null || text.length() == 0) {
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setPadding(editText.getPaddingStart(), editText.getPaddingTop(), editText.getPaddingEnd(), defaultBottomPadding + compactPadding);
        }
        // Bottom padding is set from the captured base, never from the current padding. With a
        // base of 12px and an 8px compact value, empty text gives 20px and non-empty text gives
        // 12px on every change.
        editText.getTextChangesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map(charSequence -> charSequence.length() > 0)
                .doOnNext(showHint -> editText.setGravity(showHint ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL))
                .doOnNext(showHint -> editText.setPadding(editText.getPaddingStart(), editText.getPaddingTop(), editText.getPaddingEnd(), defaultBottomPadding + (showHint ? 0 : compactPadding)))
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    /**
     * Order matters: inflate creates the children, bind fills the fields that parseAttributes then
     * uses, and both base paddings are read afterwards. That way they include any padding set
     * during parsing, but none of the attach-time adjustments.
     */
    protected void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.widget_input, this);
        ButterKnife.bind(this);
        parseAttributes(attrs);
        defaultPaddingLeft = getPaddingLeft();
        baseBottomPadding = editText.getPaddingBottom();
    }

    protected void parseAttributes(@Nullable AttributeSet attrs) {

        if (attrs != null) {
            // These plain attributes are read from the namespace named by the xmlns string
            // resource. singleLine defaults to true when absent.
            boolean isSingleLine = attrs.getAttributeBooleanValue(getContext().getString(R.string.xmlns), "singleLine", true);
            editText.setSingleLine(isSingleLine);

            // The hint must be a string resource reference. Without one, the empty string resource
            // is used.
            setHint(attrs.getAttributeResourceValue(getContext().getString(R.string.xmlns), "hint", R.string.empty));

            // Only a resource reference is taken for maxLength. The -1 default means no length
            // filter is installed.
            int maxLength = attrs.getAttributeResourceValue(getContext().getString(R.string.xmlns), "maxLength", -1);
            if (maxLength != -1) {
                setMaxLengthRes(maxLength);
            }

            // -1 marks an absent inputType. When one is given, the edit text restyles itself after
            // the type change.
            int inputType = attrs.getAttributeIntValue(getContext().getString(R.string.xmlns), "inputType", -1);
            if (inputType != -1) {
                editText.setInputType(inputType);
                editText.invalidateStyle();
            }

            Context context = getContext();

            LDAccessibilityUtil.configureAccessibility(context, this, attrs, null);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDInputView);

            if (typedArray.hasValue(R.styleable.LDInputView_marketStyle)) {
                // The attribute holds a style resource id, which is read against the same
                // LDInputView styleable and parsed into that variant's style set.
                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDInputView_marketStyle, -1), R.styleable.LDInputView);
                marketStyleSet = StyleSet.fromInputViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            if (typedArray.hasValue(R.styleable.LDInputView_discountStyle)) {
                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDInputView_discountStyle, -1), R.styleable.LDInputView);
                discountStyleSet = StyleSet.fromInputViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            if (typedArray.hasValue(R.styleable.LDInputView_hardDiscountStyle)) {

                TypedArray styleTypedArray = context.obtainStyledAttributes(typedArray.getResourceId(R.styleable.LDInputView_hardDiscountStyle, -1), R.styleable.LDInputView);
                hardDiscountStyleSet = StyleSet.fromInputViewStyleArray(styleTypedArray, false);
                styleTypedArray.recycle();
            }

            // The view's own attributes make the default set, parsed with the flag true. The
            // border is applied only when XML attributes exist.
            defaultStyleSet = StyleSet.fromInputViewStyleArray(typedArray, true);
            typedArray.recycle();

            applyBorder(this, attrs);
        } else {
            // Views created in code get StyleSet's built-in input default and no border.
            defaultStyleSet = StyleSet.getDefaultInputViewStyle();
        }


        // Binds the inner edit text, not this container, to the banner manager in both branches.
        bannerViewManager.bind(editText, editText);
    }

    public LDImageView addDrawableStart(@DrawableRes int drawableRes) {
        return addDrawableStart(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setReadOnly(boolean focusable) {
        editText.setFocusable(focusable);
    }

    public boolean isReadOnly() {
        return !editText.isFocusable();
    }

    /**
     * Each call appends another image to the start row and returns it for further setup. The row's
     * width change then widens the edit text's right padding through the attach-time stream.
     */
    public LDImageView addDrawableStart(@Nullable Drawable drawable) {
        // The one-argument constructor runs init with no attributes, so the icon gets the default
        // image style.
        LDImageView imageView = new LDImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageDrawable(drawable);
        drawableStartLayout.addView(imageView);
        return imageView;
    }

    public LDImageButton addClickableDrawableLeft(@DrawableRes int drawableRes) {
        LDImageButton button = new LDImageButton(getContext());
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The same button_min_width dimension sets both the minimum width and the maximum height.
        button.setMinimumWidth((int) getContext().getResources().getDimension(R.dimen.button_min_width));
        button.setMaxHeight((int) getContext().getResources().getDimension(R.dimen.button_min_width));
        button.setButtonClass(ILDButton.ButtonClass.Flat);
        button.setButtonBackground(ILDWidget.WidgetColor.Light);
        // -1 adds the button without an image.
        if (drawableRes != -1) {
            button.setImageResource(drawableRes);
        }
        drawableStartLayout.addView(button);
        return button;
    }

    /**
     * The argument is unboxed, so it must not be null. true builds the localized invalid-field
     * message, with the field-name key replaced by the floating hint's text in lower case. false
     * clears the error.
     */
    public void setInvalid(Boolean invalid) {

        if (invalid) {
            SpannableStringBuilder builder = StringReplacementUtils.replaceText(getContext(), new SpannableStringBuilder(getContext().getString(R.string.textfield_label_invalid)), LDMap.ofEntries(
                    new Pair<>(
                            getContext().getString(R.string.key_fieldName),
                            new TextReplacement(hint.getText().toString().toLowerCase()))));
            setError(builder.toString());
        } else {
            setError(null);
        }

    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
        // Only the border is taken from the style set, and only when it is non-null.
        if (styleSet.getWidgetBorder() != null) {
            border = styleSet.getWidgetBorder();
        }
    }

    public void clearDrawablesLeft() {
        drawableStartLayout.removeAllViews();
    }

    @Override
    public InputClass getType() {
        return null;
    }

    @Override
    public void setType(InputClass inputClass) {
    }

    public void setMaxLengthRes(int lengthRes) {
        setMaxLengthRes(new IntResourceAccessor(lengthRes));
    }

    public void setMaxLengthRes(IntResourceAccessor lengthResAccess) {
        setMaxLength(lengthResAccess.get(getContext()));
    }

    /**
     * Replaces the edit text's whole filter array with one length filter, so any other input
     * filters are dropped.
     */
    public void setMaxLength(int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void addTextChangedListener(TextWatcher watcher) {
        textWatcherList.add(watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Pass false when the caller is already removing the watcher from textWatcherList through an
     * iterator, to avoid changing the list while iterating it.
     */
    public void removeTextChangedListener(TextWatcher watcher, @SuppressWarnings("SameParameterValue") boolean removeFromList) {
        if (removeFromList) {
            textWatcherList.remove(watcher);
        }
        editText.removeTextChangedListener(watcher);
    }

    /**
     * Unregisters and forgets every watcher added through this view, then registers the given one
     * as the only tracked watcher.
     */
    public void setTextChangeListener(TextWatcher textWatcher) {
        Iterator<TextWatcher> watcherIterator = textWatcherList.iterator();
        while (watcherIterator.hasNext()) {
            removeTextChangedListener(watcherIterator.next(), false);
            // Removal goes through the iterator, which is why removeTextChangedListener is called
            // with removeFromList false.
            watcherIterator.remove();
        }
        addTextChangedListener(textWatcher);
    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {

        // Shared style-set handling runs first, then hint and text colors are resolved from the
        // config's color resources and the edit text restyles itself.
        applyStyleSet(uiConfig);

        editText.setHintTextColor(ContextCompat.getColor(getContext(), uiConfig.getColor(ILDWidget.WidgetColor.MutedGrey)));
        editText.setTextColor(ContextCompat.getColor(getContext(), uiConfig.getColor(ILDWidget.WidgetColor.Dark)));
        editText.invalidateStyle();
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }

    /**
     * The edit text's hint and the floating label are set together, so the label matches before
     * any text change copies it again.
     */
    public void setHint(CharSequence hint) {
        editText.setHint(hint);

        this.hint.setText(hint);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setHint(@StringRes int hint) {
        editText.setHint(hint);

        this.hint.setText(hint);
    }

    public CharSequence getHint() {
        return editText.getHint();
    }

    /**
     * _error is stored first because isErrored reads it. Any non-null value, even an empty string,
     * counts as an error: the label is shown and its content description combines the hint and the
     * message. null hides the label and clears the description.
     */
    @Override
    public void setError(String error) {
        _error = error;
        errorText.setText(error);
        editText.setError(Boolean.valueOf(isErrored()));
        errorText.setContentDescription(isErrored() ? String.format(getContext().getString(R.string.and_ld_input_error_acc_label), editText.getHint(), error) : "");
        errorText.setVisibility(isErrored() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isErrored() {
        return _error != null;
    }

    /**
     * RxBinding's textChanges emits the current text on subscription, then each change, as
     * strings.
     */
    public Observable<String> getTextChangedAsObservable() {
        return RxTextView.textChanges(editText).map(CharSequence::toString);
    }

    public Observable<Boolean> getFocusChangedAsObservable() {
        return RxView.focusChanges(editText);
    }

    public LDEditText getEditText() {
        return editText;
    }

    public void disableInput(boolean disable) {
        editText.setKeyListener(null);
    }
}
