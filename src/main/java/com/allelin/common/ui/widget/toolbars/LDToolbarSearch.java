/*
 * A search toolbar whose edit text hint stands in for the title, showing a clear button while the
 * field has focus and a barcode button otherwise. Construction runs the overridden init, which
 * inflates, binds views and then runs the base init. The button slots are looked up by id on each
 * call. Callers read typed text, submitted searches and barcode taps through observables built on
 * the same views.
 */
package com.allelin.common.ui.widget.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

import io.reactivex.Observable;

import kotlin.Unit;

public class LDToolbarSearch extends BaseLDToolbar {

    @BindView(R.id.search)
    public LDEditText search;

    @BindView(R.id.clear)
    LDImageButton clear;

    @BindView(R.id.barcode)
    LDImageButton barcode;

    public LDToolbarSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LDToolbarSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LDToolbarSearch(Context context) {
        super(context);
    }

    /**
     * The base pass sets the background and every slot button from the config. The loop below then
     * overwrites the secondary buttons with a flat, transparent, dark look, so super must run
     * first.
     */
    @Override
    public void applyStyling(IUiConfig config) {
        super.applyStyling(config);

        // the search words and the hint (the toolbar's title) take the title's colour
        int textColor = ContextCompat.getColor(getContext(), config.getColor(config.getTextColorForToolbar(getToolbarClass())));
        // The colour takes two lookups: config.getColor maps the toolbar's text colour to a
        // resource id, and ContextCompat turns that id into the value used for both the text and
        // the hint.
        search.setTextColor(textColor);
        search.setHintTextColor(textColor);

        // override styling for secondary buttons
        if (getSecondaryButtonViewGroup() != null) {
            int childCount = getSecondaryButtonViewGroup().getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getSecondaryButtonViewGroup().getChildAt(i);
                if (childView instanceof ILDButton) {
                    ILDButton button = (ILDButton) childView;
                    button.setButtonClass(ILDButton.ButtonClass.Flat);
                    button.setButtonBackground(ILDWidget.WidgetColor.Transparent);
                    button.setButtonForeground(ILDWidget.WidgetColor.Dark);
                    button.invalidateStyle();
                }
            }
        }

    }

    @Override
    public ViewGroup getSecondaryButtonViewGroup() {
        // This is looked up on every call. If the layout lacks the id, it returns null, and the
        // base setters then return an empty Optional without adding a button.
        return findViewById(R.id.secondary_button_layout);
    }

    @Override
    public ViewGroup getPrimaryButtonViewGroup() {
        return findViewById(R.id.primary_button_layout);
    }

    /**
     * Unlike LDToolbar, this init has no injection step. It inflates before ButterKnife.bind so
     * the bound views exist, and calls super.init last.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
        //inflate the view
        inflate(context, getLayoutResId(), this);

        // Bind view layout
        ButterKnife.bind(this);
        super.init(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The prepended false applies the unfocused state first, with clear hidden and barcode
        // shown, and detaching ends the stream.
        RxView.focusChanges(search)
                .startWith(false)

                .doOnNext(hasFocus -> {
                    clear.setVisibility(hasFocus ? VISIBLE : GONE);
                    barcode.setVisibility(hasFocus ? GONE : VISIBLE);
                })
                //prevent mem leak
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    @OnClick(R.id.clear)
    public void clearClicked() {
        // Emptying the field also makes getSearchQueryAsObservable emit an empty string.
        search.setText("");
    }

    @Override
    public void setTitle(int titleId) {
        search.setHint(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {

        search.setHint(title);
    }

    @Override
    public void showLogoInsteadOfTitle() {
    }

    /**
     * @return An observable for search queries
     */
    public Observable<String> getSearchQueryAsObservable() {
        // Each call builds a new stream that emits the current text on subscribe and then each
        // edit.
        return RxTextView.textChanges(search).map(charSequence -> charSequence.toString());
    }

    /**
     * @return an observable that only emits non-empty queries when the user submits them with the search action
     */
    public Observable<String> getSearchQuerySubmittedAsObservable() {
        // Only the keyboard's search action counts; it is paired with the latest text, and empty
        // text is dropped. For example, pressing search with "milk" typed emits "milk", pressing
        // it with an empty field emits nothing, and a done action emits nothing.
        return RxTextView.editorActionEvents(search)
                .filter(textViewEditorActionEvent -> textViewEditorActionEvent.getActionId() == EditorInfo.IME_ACTION_SEARCH)
                .withLatestFrom(getSearchQueryAsObservable(), (textViewEditorActionEvent, query) -> query)
                .filter(query -> query.length() > 0);
    }

    /**
     * @return an observable for barcode icon clicks.
     */
    public Observable<Unit> getBarcodeClickedAsObservable() {
        return RxView.clicks(barcode);
    }

    public int getLayoutResId() {
        return R.layout.widget_toolbar_search;
    }

}
