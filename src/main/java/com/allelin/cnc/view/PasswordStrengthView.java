/*
 * Shows a password field with a three-bar strength meter, a strength label and two requirement
 * checkmarks, all driven by a PasswordStrengthViewModel. Each constructor creates a fresh view
 * model from the app component and then calls init. init inflates the layout, binds the views,
 * hands this view to the view model as IPasswordStrengthView, and caches the view model's validity
 * and password streams for callers. The view model reads typed text and focus changes back through
 * getPassword and getPasswordFocusChanges. Once the view is attached, onAttachedToWindow
 * subscribes to the view model's outputs and applies each value to the widgets.
 */
package com.allelin.cnc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IPasswordStrengthView;
import com.allelin.cnc.viewmodel.PasswordStrengthViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDImageView;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.stringreplacement.RxStringReplacement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordStrengthView extends ConstraintLayout implements IPasswordStrengthView {

    @BindView(R.id.requirements_layout)
    ConstraintLayout requirementsLayout;
    @BindView(R.id.password_input)
    LDInputView password;
    @BindView(R.id.strength_bars)
    LinearLayout strengthBars;
    @BindView(R.id.password_strength)
    LDTextView passwordStrength;
    @BindView(R.id.check_minimum_chars)
    LDTextView checkMinimumChars;
    @BindView(R.id.check_minimum_strength)
    LDTextView checkMinimumStrength;
    @BindView(R.id.checkmark_min_char)
    LDImageView minCharCheckmark;
    @BindView(R.id.checkmark_min_strength)
    LDImageView minStrengthCheckmark;

    /**
     * Filled in init from the view model and returned unchanged by getPasswordAsObservable; it is
     * null only until init has run.
     */
    private Observable<String> passwordAsObservable;
    /**
     * Holds the view model's getCanProceed stream, which callers use to learn whether the password
     * may be accepted.
     */
    private Observable<Boolean> isPasswordValid;
    private PasswordStrengthViewModel viewModel;


    public PasswordStrengthView(Context context) {
        super(context);
        // The view model is created before init because init passes this view to it and reads its
        // streams.
        viewModel = LDApp.getAppComponent().createPasswordStrengthViewModel();
        init();
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewModel = LDApp.getAppComponent().createPasswordStrengthViewModel();
        init();
    }

    public PasswordStrengthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewModel = LDApp.getAppComponent().createPasswordStrengthViewModel();
        init();
    }

    public Observable<Boolean> getIsPasswordValid() {
        return isPasswordValid;
    }

    public Observable<String> getPasswordAsObservable() {
        return passwordAsObservable;
    }

    /**
     * Inflating and binding come first, so the bound fields exist before the view model receives
     * this view and before any widget is styled.
     */
    private void init() {
        inflate(getContext(), R.layout.view_password_strength, this);
        ButterKnife.bind(this);
        setBackgroundColor(Color.WHITE);
        viewModel.init(this);
        isPasswordValid = viewModel.getCanProceed();
        passwordAsObservable = viewModel.getPasswordAsObservable();

        // A single rounded light-grey drawable is shared by every child of strengthBars, so all
        // bars start empty until a strength is reported.
        PaintDrawable drawable = new PaintDrawable(ContextCompat.getColor(getContext(), R.color.light_grey));
        drawable.setCornerRadius(8);
        for (int i = 0; i < strengthBars.getChildCount(); i++) {
            strengthBars.getChildAt(i).setBackground(drawable);
        }

        passwordStrength.setAllCaps(true);
    }

    /**
     * Forwards an error message to the input widget; this is separate from the invalid flag driven
     * by getShowInvalidPasswordLabel.
     */
    public void setError(String error) {
        password.setError(error);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        viewModel.getPasswordStrength().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setStrength)
                .takeUntil(RxView.detaches(this)).subscribe();

        viewModel.getMeetsMinimumChars().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(meetsMinimum -> {
                    // True gives the checkmark the primary image class and the label the dark
                    // colour, while false mutes both; invalidateStyle reapplies the style after
                    // the class changes.
                    minCharCheckmark.setImageClass(meetsMinimum ? ILDImageView.ImageClass.PRIMARY : ILDImageView.ImageClass.MUTED);
                    minCharCheckmark.invalidateStyle();
                    checkMinimumChars.setTextClassColor(meetsMinimum ? ILDWidget.WidgetColor.Dark : ILDWidget.WidgetColor.MutedGrey);
                    checkMinimumChars.invalidateStyle();
                })
                .takeUntil(RxView.detaches(this)).subscribe();

        viewModel.getShowInvalidPasswordLabel().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(showError -> {
                    if (showError)
                        password.setInvalid(true);
                    else
                        password.setInvalid(false);
                })
                .takeUntil(RxView.detaches(this)).subscribe();

        // True maps to VISIBLE and false to GONE, so a hidden requirements block takes no layout
        // space.
        viewModel.getShowRequirementsView()
                .map(visible -> visible ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(requirementsLayout::setVisibility)
                .takeUntil(RxView.detaches(this)).subscribe();

        // Turns the minimum character count into text and substitutes it for
        // key_numberOfCharacters in the condition string. For a minimum of 8, the label shows that
        // condition with 8 in place of the key.
        viewModel.getMinimumChars()
                .map (String::valueOf)
                .compose(RxStringReplacement.replaceText(
                        this.getContext(),
                        R.string.key_numberOfCharacters,
                        R.string.password_number_of_characters_condition))
                .doOnNext(span -> checkMinimumChars.setText(span))
                .subscribe();
    }

    /**
     * Fills the first one, two or three bars for WEAK, GOOD and STRONG, in red-orange, yellow or
     * dark green, and resets the remaining bars to grey. It expects strengthBars to hold at least
     * three children. For example, GOOD colours bars 0 and 1 yellow, leaves bar 2 grey and counts
     * the strength requirement as met.
     */
    public void setStrength(PasswordStrengthViewModel.PasswordStrength strength) {
        PaintDrawable drawable;
        // The grey drawable is rebuilt on each call with the same 8-pixel corner radius as in init
        // and is used for every unfilled bar.
        drawable = new PaintDrawable(ContextCompat.getColor(getContext(), R.color.light_grey));
        drawable.setCornerRadius(8);
        switch (strength) {
            case WEAK: {
                PaintDrawable barDrawable = new PaintDrawable(ContextCompat.getColor(getContext(), R.color.global_red_orange));
                barDrawable.setCornerRadius(8);
                strengthBars.getChildAt(0).setBackground(barDrawable);
                strengthBars.getChildAt(1).setBackground(drawable);
                strengthBars.getChildAt(2).setBackground(drawable);
                passwordStrength.setText(R.string.password_strength_weak);
                break;
            }
            case GOOD: {
                PaintDrawable barDrawable = new PaintDrawable(ContextCompat.getColor(getContext(), R.color.global_yellow));
                barDrawable.setCornerRadius(8);
                strengthBars.getChildAt(0).setBackground(barDrawable);
                strengthBars.getChildAt(1).setBackground(barDrawable);
                strengthBars.getChildAt(2).setBackground(drawable);
                passwordStrength.setText(R.string.password_strength_good);
                break;
            }
            case STRONG: {
                PaintDrawable barDrawable = new PaintDrawable(ContextCompat.getColor(getContext(), R.color.global_dark_green));
                barDrawable.setCornerRadius(8);
                strengthBars.getChildAt(0).setBackground(barDrawable);
                strengthBars.getChildAt(1).setBackground(barDrawable);
                strengthBars.getChildAt(2).setBackground(barDrawable);
                passwordStrength.setText(R.string.password_strength_strong);
                break;
            }
        }
        // Any strength except WEAK meets the requirement; the checkmark and label then follow the
        // same primary/dark versus muted/grey pattern as the minimum-characters check.
        Boolean metStrength = !strength.equals(PasswordStrengthViewModel.PasswordStrength.WEAK);
        minStrengthCheckmark.setImageClass(metStrength ? ILDImageView.ImageClass.PRIMARY : ILDImageView.ImageClass.MUTED);
        minStrengthCheckmark.invalidateStyle();
        checkMinimumStrength.setTextClassColor(metStrength ? ILDWidget.WidgetColor.Dark : ILDWidget.WidgetColor.MutedGrey);
        checkMinimumStrength.invalidateStyle();
    }

    @Override
    public Observable<String> getPassword() {
        return password.getTextChangedAsObservable();
    }

    @Override
    public Observable<Boolean> getPasswordFocusChanges() {
        return password.getFocusChangedAsObservable();
    }

    /**
     * Writes text into the input from outside the view, for example to prefill the field.
     */
    public void setPassword(String password) {
        this.password.setText(password);
    }
}
