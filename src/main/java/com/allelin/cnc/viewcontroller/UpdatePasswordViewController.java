/*
 * Runs the update-password screen by acting as the input side of UpdatePasswordViewModel and
 * rendering its outputs. The view model reads the password text and validity from the strength
 * view, the confirmation text, clicks on the update button, and the user's choice to keep a weak
 * password, all through the IUpdatePasswordViewModel getters. onStart then subscribes to the
 * outputs: the button's enabled state, the confirmation error, success (which dismisses the
 * screen), and a weak-password warning dialog. The getters read view fields that are filled in
 * onCreate, so onCreate has to run before onStart hands this controller to the view model.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.view.PasswordStrengthView;
import com.allelin.cnc.viewinterfaces.IUpdatePasswordViewModel;
import com.allelin.cnc.viewmodel.PasswordStrengthViewModel;
import com.allelin.cnc.viewmodel.UpdatePasswordViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.stringreplacement.RxStringReplacement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class UpdatePasswordViewController extends BaseViewController implements IUpdatePasswordViewModel {

    /**
     * The view model is created by the app component when the controller is constructed, not when
     * its view is created.
     */
    private UpdatePasswordViewModel viewModel = LDApp.getAppComponent().createUpdatePasswordViewModel();

    @BindView(R.id.strength_view) PasswordStrengthView strengthView;

    @BindView(R.id.password_input_confirm) LDInputView confirmPassword;

    @BindView(R.id.update_password) LDButton updatePassword;

    /**
     * Emits once each time the user presses OK in the weak-password dialog. The view model
     * receives these events through getUserWantsToProceedWithWeakPassword.
     */
    private PublishSubject<Object> userWantsToProceedWithWeakPasswordSubject = PublishSubject.create();
    /**
     * Held from construction until onStart passes it to viewModel.init.
     */
    private UpdatePasswordViewModel.UpdatePasswordConstructorModel constructorModel;

    public UpdatePasswordViewController(Context context, UpdatePasswordViewModel.UpdatePasswordConstructorModel constructorModel) {
        // Only the constructor model is stored here, because no view exists yet.
        super(context);
        this.constructorModel = constructorModel;

    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Fills strengthView, confirmPassword and updatePassword from the inflated view. Binding
        // fails if any of the three ids is missing or has the wrong type.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // init is called on every onStart, with this controller as the input source and the stored
        // constructor model.
        viewModel.init(this, constructorModel);
        // Each emitted flag is passed to setFormEnabled through bindOnMainThread, so the button
        // follows the view model's validation.
        viewModel.getIsUpdateButtonEnabled()
                .compose(bindOnMainThread(updatePassword::setFormEnabled))
                .subscribe();

        viewModel.getShowConfirmPasswordError()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    // A present Optional holds text that is resolved against the current context.
                    // An empty Optional clears the field's error.
                    if (s.isPresent()) {
                        confirmPassword.setError(s.get().get(getContext()));
                    } else {
                        confirmPassword.setError(null);
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Any success event dismisses this screen from the navigation controller that contains it.
        viewModel.getSuccessfullyUpdatedPassword()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null))
                .compose(bindToLifecycle())
                .subscribe();

        // Weak password warning; confirming it lets the user proceed anyway.
        viewModel.getError()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxStringReplacement.replaceText(getContext(), R.string.key_bold, R.string.alert_warning_weak_password_message))
                .doOnNext(message -> LDGenericDialog.builder(getContext())
                        .body(message)
                        .title(getContext().getString(R.string.update_password_page_title))
                        .action(new ButtonAction(getContext().getString(R.string.alert_ok), (v) -> userWantsToProceedWithWeakPasswordSubject.onNext(com.allelin.common.util.Object.NULL)))
                        .build()
                        .show()
                )
                .compose(bindToLifecycle())
                .subscribe();

        // Any edit in the confirm field clears the strength view's error, such as the message set
        // by setStrengthMeterToWeak.
        getConfirmPasswordTextAsObservable()
                .compose(bindOnMainThread(o -> strengthView.setError(null)))
                .subscribe();
    }

    @Override
    public Observable<String> getConfirmPasswordTextAsObservable() {
        return confirmPassword.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getPasswordTextAsObservable() {
        return strengthView.getPasswordAsObservable();
    }

    @Override
    public Observable<Boolean> getIsPasswordValidAsObservable() {
        return strengthView.getIsPasswordValid();
    }

    @Override
    public Observable<Unit> getUpdatePasswordClickedAsObservable() {
        // share() lets several subscribers of the returned stream use a single click listener on
        // the button.
        return RxView.clicks(updatePassword).share();
    }

    @Override
    public Observable<Object> getUserWantsToProceedWithWeakPassword() {
        // hide() returns the subject as a plain Observable, so subscribers cannot push events into
        // it.
        return userWantsToProceedWithWeakPasswordSubject.hide();
    }

    @Override
    public void setStrengthMeterToWeak() {
        strengthView.setStrength(PasswordStrengthViewModel.PasswordStrength.WEAK);
        strengthView.setError(getContext().getString(R.string.textfield_label_password_common));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_update_password;
    }
}
