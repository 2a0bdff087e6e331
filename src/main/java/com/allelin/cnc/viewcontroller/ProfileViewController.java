/*
 * Profile editing screen that shows the customer's first name, last name, phone number and
 * extension. It implements IProfileViewController by exposing each field's text changes, an email
 * stream and save-button clicks, and calls viewModel.init(this) so the view model reads them. In
 * onStart it subscribes to the view model's validity flags to set or clear field errors, to the
 * form result to show a success dialog, and to customer details to fill the fields and publish the
 * email. Buttons present the change-password and two-step verification screens, and unhandled
 * errors show an error dialog.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IProfileViewController;
import com.allelin.cnc.viewmodel.ProfileViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDMap;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class ProfileViewController extends ToolBarViewController<LDToolbar> implements IProfileViewController {

    @BindView(R.id.profile_change_password_cta)
    LDButton changePasswordButton;
    @BindView(R.id.profile_first_name)
    LDInputView firstName;
    @BindView(R.id.profile_last_name)
    LDInputView lastName;
    @BindView(R.id.profile_phone_number)
    LDInputView phoneNumber;
    @BindView(R.id.profile_phone_number_extension)
    LDInputView phoneExtension;
    @BindView(R.id.profile_save_changes_cta)
    Button saveChangesButton;
    @BindView(R.id.profile_two_step_cta)
    LDButton changeTwoFactorButton;

    ProfileViewModel viewModel = LDApp.getAppComponent().createProfileViewModel();

    /**
     * Set from the details' API id and passed to the change-password screen; null until details
     * arrive.
     */
    private String email;
    /**
     * A PublishSubject does not replay, so a subscriber that arrives after an emission misses that
     * email.
     */
    private Subject<String> userEmailObservable;

    public ProfileViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        // Created before viewModel.init(this), so getEmailAsObservable never returns null to the
        // view model.
        userEmailObservable = PublishSubject.create();
        viewModel.init(this);
        // Formats the phone number as the user types.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    @Override
    public void onStart() {
        super.onStart();

        // A false flag shows the error string and a true one clears it by passing null; the next
        // two subscriptions follow the same rule.
        viewModel.firstNameValid.compose(bindOnMainThread(valid ->
                firstName.setError(valid ? null : getContext().getString(R.string.and_profile_form_first_name_error))))
                .subscribe();
        viewModel.lastNameValid.compose(bindOnMainThread(valid ->
                lastName.setError(valid ? null : getContext().getString(R.string.and_profile_form_last_name_error))))
                .subscribe();
        viewModel.phoneNumberValid.compose(bindOnMainThread(valid ->
                phoneNumber.setError(valid ? null : getContext().getString(R.string.and_profile_form_phone_error))))
                .subscribe();
        // Any emission shows the success dialog; the emitted value is not used.
        viewModel.formResult.compose(bindOnMainThread(success ->
                showModal(getContext().getString(R.string.profile_title), getContext().getString(R.string.update_profile_success_message))))
                .subscribe();
        viewModel.customerDetails.compose(bindOnMainThread(this::initInformationFromDetails))
                .subscribe();
    }

    /**
     * The dialog has a single OK action whose handler does nothing.
     */
    private void showModal(String title, String messageBody) {
        LDGenericDialog.builder(getContext())
                .title(title)
                .body(messageBody)
                .action(new ButtonAction(getContext().getString(R.string.alert_ok), (view) -> {
                })).build().show();
    }

    private void initInformationFromDetails(CustomerDetails details) {
        firstName.setText(details.getFirstName());
        lastName.setText(details.getLastName());
        phoneNumber.setText(details.getPhoneNumber());
        String ext = details.getPhoneExtension();
        // A null or empty extension leaves the extension field's current text in place.
        if (!TextUtils.isEmpty(ext)) {
            phoneExtension.setText(ext);
        }
        email = details.getApiId();
        // Pushes the email to whoever is subscribed to getEmailAsObservable at that moment.
        userEmailObservable.onNext(email);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_profile;
    }

    @OnClick(R.id.profile_change_password_cta)
    void changePasswordClicked() {
        // When no navigation controller is found, the click does nothing.
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            // Passes the current email, which is still null if details have not arrived yet.
            nav.present(
                    new ChangePasswordViewController(getContext(), email),
                    ViewControllerAnimation.CoverVertical.INSTANCE,
                    null
            );
        }
    }

    @OnClick(R.id.profile_two_step_cta)
    void twoFactorClicked() {
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            nav.present(
                    new TwoStepVerificationViewController(getContext()),
                    ViewControllerAnimation.Default.INSTANCE,
                    null
            );
        }
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.profile_title;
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
    public Observable<String> getFirstNameAsObservable() {
        return firstName.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getLastNameAsObservable() {
        return lastName.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getPhoneNumberAsObservable() {
        return phoneNumber.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getPhoneNumberExtensionAsObservable() {
        return phoneExtension.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getEmailAsObservable() {
        return userEmailObservable;
    }

    @Override
    public Observable<Unit> getSaveChangesClickedAsObservable() {
        // share lets several subscribers use one click listener; each call to this method builds a
        // new stream.
        return RxView.clicks(saveChangesButton).share();
    }

    /**
     * Only UNHANDLED is mapped, and it shows a generic error dialog.
     */
    @Override
    public Map<LDError.ErrorType, Consumer<LDError>> buildErrorMap() {
        return LDMap.ofEntries(
                new Pair<>(
                    LDError.ErrorType.UNHANDLED,
                        (Consumer<LDError>) e -> showModal(getContext().getString(R.string.error_alert_title), getContext().getString(R.string.update_profile_error_unknown_message)))
        );
    }
}
