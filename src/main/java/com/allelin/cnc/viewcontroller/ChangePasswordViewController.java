/*
 * Shows a change-password screen whose text field holds a placeholder, gives a view model the
 * button clicks and the email as observables, and shows a confirmation dialog when the view model
 * reports success. The view model is created in the constructor. It receives this controller in
 * onCreate after the views are bound, and its success stream is subscribed in onStart.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IChangePasswordViewController;
import com.allelin.cnc.viewmodel.ChangePasswordViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;

import io.reactivex.Observable;

import kotlin.Unit;

public class ChangePasswordViewController extends ToolBarViewController<LDToolbar> implements IChangePasswordViewController {

    // UI
    @BindView(R.id.change_password_et)
    LDInputView changePasswordEditText;

    @BindView(R.id.change_password_cta)
    Button changePasswordButton;

    // Vars
    private ChangePasswordViewModel viewModel;
    /**
     * Captured at construction and never changed; getEmailAsObservable emits it.
     */
    private String email;

    public ChangePasswordViewController(Context context, String email) {
        super(context);
        viewModel = LDApp.getAppComponent().createChangePasswordViewModel();
        this.email = email;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // Binding comes before viewModel.init so that changePasswordButton is already set if init
        // asks for the click observable.
        ButterKnife.bind(this, view);

        viewModel.init(this);

        // The field shows a fixed placeholder string from resources, not the user's real password.
        changePasswordEditText.disableInput(true);
        changePasswordEditText.setText(context.getResources().getString(R.string.and_change_password_mock_password));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each success value triggers showSuccessModal, and the value itself is ignored.
        viewModel.changePasswordSuccessful
                .compose(bindOnMainThread(oResponse -> showSuccessModal()))
                .subscribe();
    }

    private void showSuccessModal() {
        // The OK action's callback is empty, so tapping it adds nothing beyond what the dialog
        // itself does on a button press.
        LDGenericDialog.builder(getContext())
                .title(getContext().getString(R.string.change_password_success_title))
                .body(getContext().getString(R.string.change_password_confirmation_email))
                .action(new ButtonAction(getContext().getString(R.string.alert_ok), view -> {}))
                .build().show();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public Observable<Unit> getChangePasswordClickedAsObservable() {
        // Without share, each subscriber would install its own listener on the button and replace
        // the one before it. Each call builds a new shared stream, so sharing only holds among
        // subscribers of the same returned observable.
        return RxView.clicks(changePasswordButton).share();
    }

    @Override
    public Observable<String> getEmailAsObservable() {
        // Emits the stored email once and completes. RxJava's just rejects null, so a null email
        // fails here.
        return Observable.just(email);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_change_password;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.change_password;
    }
}
